package tg.candypopdelux;

/**
 * Marks the group of same candies joined to a tapped cell through up, down, left and right
 * neighbours, as NoExplode marks pairs: store_explode holds row*columns+col for a marked cell and
 * -1 elsewhere. Two or more marked cells start the pop.
 */
public class Explode {

	public static int store_explode[][];
	public static int tempCount;
	public static boolean isReadyToAnimate = false;

	// z is the tapped candy and ele its cell in row-major order.
	public void expl(int z, int ele) {
		int[][] board;
		int rows = GameCanvas.Row_Count, cols;
		// Rush mode plays on the 9-column temparray.
		if (GameCanvas.sydalia_2) {
			board = GameCanvas.temparray;
			cols = 9;
		} else {
			board = GameCanvas.gamearray;
			cols = GameCanvas.Col_Count;
		}
		store_explode = new int[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				store_explode[i][j] = -1;

		tempCount = 0;
		int[] stack = new int[rows * cols];
		int top = 0;
		stack[top++] = ele;
		store_explode[ele / cols][ele % cols] = ele;
		while (top > 0) {
			int cell = stack[--top];
			int i = cell / cols, j = cell % cols;
			tempCount++;
			int[][] next = { { i - 1, j }, { i + 1, j }, { i, j - 1 }, { i, j + 1 } };
			for (int[] n : next) {
				if (n[0] >= 0 && n[0] < rows && n[1] >= 0 && n[1] < cols
						&& store_explode[n[0]][n[1]] == -1 && board[n[0]][n[1]] == z) {
					store_explode[n[0]][n[1]] = n[0] * cols + n[1];
					stack[top++] = n[0] * cols + n[1];
				}
			}
		}
		if (tempCount >= 2)
			isReadyToAnimate = true;
	}
}
