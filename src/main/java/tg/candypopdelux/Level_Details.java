package tg.candypopdelux;

/**
 * The target score of each level: targetArray[level-1], for the 100 levels of the level pages
 * and the one that Next reaches after the last.
 */
public class Level_Details {

	public static int targetArray[] = new int[101];

	static {
		for (int i = 0; i < targetArray.length; i++)
			targetArray[i] = 500 + 250 * i;
	}

	public void levelcheck() {
		if (GameCanvas.levelscore >= targetArray[Candy_Splash.gameLevel - 1])
			GameCanvas.islevelcompleted = true;
	}
}
