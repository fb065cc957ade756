/*
 * Checks rules without drawing: Explode's marking in both modes, the points for each group size,
 * and the level targets with levelcheck. boards() fills the 13 by 10 level board and the first
 * nine columns of the rush board with (i + 2j) % 4, which has no two equal side or stacked
 * neighbours.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	Explode explode = new Explode();

	@Before
	public void boards() {
		GameCanvas.Row_Count = 13;
		GameCanvas.Col_Count = 10;
		Explode.isReadyToAnimate = false;
		GameCanvas.gamearray = new int[13][10];
		for (int i = 0; i < 13; i++) {
			for (int j = 0; j < 10; j++)
				GameCanvas.gamearray[i][j] = (i + 2 * j) % 4;
			for (int j = 0; j < 9; j++)
				GameCanvas.temparray[i][j] = (i + 2 * j) % 4;
		}
	}

	static int marked(int[][] marks) {
		int count = 0;
		for (int[] row : marks)
			for (int mark : row)
				if (mark != -1)
					count++;
		return count;
	}

	@Test
	public void explodeMarksTheJoinedGroupOnlyInLevelMode() {
		GameCanvas.sydalia_2 = false;
		int[][] board = GameCanvas.gamearray;
		board[0][0] = board[0][1] = board[1][1] = board[2][1] = 5;
		board[3][2] = 5; // touches (2,1) only at a corner
		board[0][9] = board[1][0] = 6; // neighbours in row-major order, not on the board

		explode.expl(6, 9);
		assertEquals(1, Explode.tempCount);
		assertFalse(Explode.isReadyToAnimate);

		// Cell 1 is (0, 1); marks hold row * 10 + column, so (1, 1) is 11 and (2, 1) is 21.
		explode.expl(5, 1);
		assertEquals(4, Explode.tempCount);
		assertTrue(Explode.isReadyToAnimate);
		assertEquals(4, marked(Explode.store_explode));
		assertEquals(0, Explode.store_explode[0][0]);
		assertEquals(11, Explode.store_explode[1][1]);
		assertEquals(21, Explode.store_explode[2][1]);
		assertEquals(-1, Explode.store_explode[3][2]);
		assertEquals(-1, Explode.store_explode[1][0]);
	}

	@Test
	public void explodeUsesTheNineColumnBoardInRush() {
		GameCanvas.sydalia_2 = true;
		try {
			int[][] board = GameCanvas.temparray;
			board[0][8] = board[1][0] = 6;
			board[5][8] = board[6][8] = 5;
			// With nine columns cell 8 is (0, 8) and cell 9 is (1, 0), so the 6s form no group;
			// cell 62 is (6, 8), joined to (5, 8), which is marked 5 * 9 + 8 = 53.
			explode.expl(6, 8);
			assertEquals(1, Explode.tempCount);
			explode.expl(5, 6 * 9 + 8);
			assertEquals(2, Explode.tempCount);
			assertEquals(9, Explode.store_explode[0].length);
			assertEquals(53, Explode.store_explode[5][8]);
			assertEquals(62, Explode.store_explode[6][8]);
		} finally {
			// sydalia_2 is static, so it is put back for the tests that follow.
			GameCanvas.sydalia_2 = false;
		}
	}

	@Test
	public void pointsGrowWithTheGroupAndEveryLevelHasARisingTarget() {
		// Each entry is a group size and the points Score gives it.
		int[][] points = { { 2, 25 }, { 3, 50 }, { 4, 100 }, { 6, 600 } };
		for (int[] group : points) {
			Explode.tempCount = group[0];
			new Score().score();
			assertEquals(group[1], Score.localscore);
		}

		assertEquals(101, Level_Details.targetArray.length);
		for (int level = 1; level < 101; level++)
			assertTrue(Level_Details.targetArray[level] > Level_Details.targetArray[level - 1]);
		Candy_Splash.gameLevel = 4;
		GameCanvas.islevelcompleted = false;
		// Level 4's target is targetArray[3] = 500 + 250 * 3 = 1250; one point short keeps the
		// level open, and exactly 1250 completes it.
		GameCanvas.levelscore = Level_Details.targetArray[3] - 1;
		new Level_Details().levelcheck();
		assertFalse(GameCanvas.islevelcompleted);
		GameCanvas.levelscore++;
		new Level_Details().levelcheck();
		assertTrue(GameCanvas.islevelcompleted);
	}
}
