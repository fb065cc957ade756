/*
 * Plays level mode through GameHost: choosing levels on the level pages, popping groups, falling
 * and column closing, completing and failing, and the popup's Next, Retry and Home. Most tests
 * start level 1 and then overwrite gamearray with (i + 2j) % 4. In that pattern side neighbours
 * differ by 2 and stacked ones by 1 mod 4, so the only pairs are those a test plants.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelModeTest {

	GameHost host;

	@Before
	public void launch() {
		host = new GameHost();
		host.frames(3);
	}

	void tapArcade() {
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.57f);
	}

	void tapLevelCell(int row, int column) {
		// Column c sits at (0.26c + 0.1) of the width and row r at (0.175 + 0.15r) of the game
		// height, so cell (0, 3) is at 0.88 of the width.
		host.tap((0.26f * column + 0.1f) * GameCanvas.screenW, (0.175f + 0.15f * row) * GameCanvas.GameHeight);
	}

	void tapCandy(int row, int column) {
		// Taps the centre of the cell as Animation draws level mode, below the top 10%; 20 frames
		// let the pop and the falling finish.
		host.tap((column + 0.5f) * GameCanvas.ballW, GameCanvas.GameHeight * 0.1f + (row + 0.5f) * GameCanvas.ballH);
		host.frames(20);
	}

	void tapPopupRight() {
		// The popup's right button: Next after a completed level, Retry after a failed one.
		host.tap(GameCanvas.screenW * 0.75f, GameCanvas.screenH * 0.9f);
		host.frames(1);
	}

	/** Starts level 1 on a board with no pair but those that a test puts in. */
	void startLevelOnPairlessBoard() {
		tapArcade();
		tapLevelCell(0, 0);
		for (int i = 0; i < GameCanvas.Row_Count; i++)
			for (int j = 0; j < GameCanvas.Col_Count; j++)
				GameCanvas.gamearray[i][j] = (i + 2 * j) % 4;
	}

	static int[][] copy(int[][] board) {
		int[][] copy = new int[board.length][];
		for (int i = 0; i < board.length; i++)
			copy[i] = board[i].clone();
		return copy;
	}

	@Test
	public void levelPagesTurnAndWrapAndOnlyUnlockedLevelsStart() {
		Candy_Splash.maingamelevel = 3;
		tapArcade();
		assertTrue(GameCanvas.isLevelPageOpen);
		// The page arrows sit at 0.95 of the game height, right at 0.9 of the width and left at
		// 0.1; paging wraps both ways, from 1 back to 0 then to 4, and from 4 on to 0.
		host.tap(GameCanvas.screenW * 0.9f, GameCanvas.GameHeight * 0.95f);
		assertEquals(1, LevelPage.flag);
		host.tap(GameCanvas.screenW * 0.1f, GameCanvas.GameHeight * 0.95f);
		host.tap(GameCanvas.screenW * 0.1f, GameCanvas.GameHeight * 0.95f);
		assertEquals(4, LevelPage.flag);
		host.tap(GameCanvas.screenW * 0.9f, GameCanvas.GameHeight * 0.95f);
		assertEquals(0, LevelPage.flag);

		// maingamelevel 3 opens levels 1 to 3, so the fourth cell leaves the page open and the
		// third starts level 3.
		tapLevelCell(0, 3);
		assertTrue("level 4 is locked", GameCanvas.isLevelPageOpen);
		tapLevelCell(0, 2);
		assertFalse(GameCanvas.isLevelPageOpen);
		assertEquals(3, Candy_Splash.gameLevel);
		host.frames(1);
		for (int[] row : GameCanvas.gamearray)
			for (int candy : row)
				assertTrue(candy >= 0 && candy < 8);
	}

	@Test
	public void poppingAGroupScoresAndTheBoardSettles() {
		startLevelOnPairlessBoard();
		// a pair low in column 2 with nothing above it, and a pair in column 7 under five candies
		for (int i = 0; i < 11; i++)
			GameCanvas.gamearray[i][2] = -1;
		// Column 2 keeps only this pair in rows 11 and 12, so popping it empties the whole column.
		GameCanvas.gamearray[11][2] = GameCanvas.gamearray[12][2] = 4;
		GameCanvas.gamearray[5][7] = GameCanvas.gamearray[6][7] = 5;
		int[][] before = copy(GameCanvas.gamearray);

		tapCandy(0, 0);
		assertArrayEquals("a lone candy pops nothing", before, GameCanvas.gamearray);
		assertEquals(0, GameCanvas.levelscore);

		tapCandy(6, 7);
		assertEquals(25, GameCanvas.levelscore);
		// The five candies above rows 5 and 6 each drop two rows, rows 0 and 1 are left empty, and
		// row 12 below the pair is untouched.
		for (int i = 0; i < 5; i++)
			assertEquals(before[i][7], GameCanvas.gamearray[i + 2][7]);
		assertEquals(-1, GameCanvas.gamearray[0][7]);
		assertEquals(-1, GameCanvas.gamearray[1][7]);
		assertEquals(before[12][7], GameCanvas.gamearray[12][7]);

		tapCandy(12, 2);
		assertEquals(50, GameCanvas.levelscore);
		// the emptied column 2 is closed toward the middle: columns 0 and 1 move right
		for (int i = 0; i < 13; i++) {
			assertEquals(-1, GameCanvas.gamearray[i][0]);
			assertEquals(before[i][0], GameCanvas.gamearray[i][1]);
			assertEquals(before[i][1], GameCanvas.gamearray[i][2]);
		}
		assertFalse(GameCanvas.islevelfailed || GameCanvas.islevelcompleted);
	}

	@Test
	public void reachingTheTargetCompletesTheLevelAndNextStartsTheFollowingOne() {
		startLevelOnPairlessBoard();
		GameCanvas.gamearray[0][0] = GameCanvas.gamearray[0][1] = 4;
		// A second pair survives the pop, so the level is not failed for lack of pairs.
		GameCanvas.gamearray[9][9] = GameCanvas.gamearray[10][9] = 5;
		// Level 1's target is 500 + 250 * 0 = 500; starting at 475, the 25 for one pair reaches it
		// exactly.
		GameCanvas.levelscore = GameCanvas.tempscore = Level_Details.targetArray[0] - 25;
		tapCandy(0, 0);
		assertTrue(GameCanvas.islevelcompleted);
		int[][] completed = copy(GameCanvas.gamearray);

		tapPopupRight();
		assertFalse(GameCanvas.islevelcompleted);
		assertEquals(2, Candy_Splash.gameLevel);
		assertEquals(0, GameCanvas.levelscore);
		assertFalse("a new board", Arrays.deepEquals(completed, GameCanvas.gamearray));

		// level 2 stays unlocked on the level page
		host.back();
		// From the pause, the button at 0.7 of the height goes home.
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.7f);
		assertTrue(GameCanvas.main);
		tapArcade();
		tapLevelCell(0, 1);
		assertFalse(GameCanvas.isLevelPageOpen);
		assertEquals(2, Candy_Splash.gameLevel);

		// Home after a completed level opens the next one as well
		GameCanvas.islevelcompleted = true;
		host.tap(GameCanvas.screenW * 0.25f, GameCanvas.screenH * 0.9f);
		assertTrue(GameCanvas.main);
		tapArcade();
		tapLevelCell(0, 2);
		assertFalse("level 3 is open", GameCanvas.isLevelPageOpen);
		assertEquals(3, Candy_Splash.gameLevel);
	}

	@Test
	public void clearingTheBoardAddsTheBonusOnce() {
		startLevelOnPairlessBoard();
		for (int[] row : GameCanvas.gamearray)
			Arrays.fill(row, -1);
		GameCanvas.gamearray[12][0] = GameCanvas.gamearray[12][1] = 4;
		GameCanvas.levelscore = GameCanvas.tempscore = Level_Details.targetArray[0] - 25;
		tapCandy(12, 0);
		assertTrue(GameCanvas.islevelcompleted);
		// The pop empties the board: 475 + 25 reaches 500 and the 100000 bonus shows in the score
		// once.
		assertEquals(Level_Details.targetArray[0] + 100000, GameCanvas.levelscore);
	}

	@Test
	public void noPairLeftFailsTheLevelAndRetryReplaysIt() {
		startLevelOnPairlessBoard();
		GameCanvas.gamearray[3][3] = GameCanvas.gamearray[3][4] = 4;
		tapCandy(3, 3);
		assertEquals(25, GameCanvas.levelscore);
		// With no pair left after the pop, the level fails although 25 is far below the 500
		// target.
		assertTrue(GameCanvas.islevelfailed);
		int[][] failed = copy(GameCanvas.gamearray);

		tapPopupRight();
		assertFalse(GameCanvas.islevelfailed);
		assertEquals(1, Candy_Splash.gameLevel);
		assertEquals(0, GameCanvas.levelscore);
		assertFalse("a new board", Arrays.deepEquals(failed, GameCanvas.gamearray));

		GameCanvas.islevelfailed = true;
		host.tap(GameCanvas.screenW * 0.25f, GameCanvas.screenH * 0.9f);
		assertTrue(GameCanvas.main);
		assertFalse(GameCanvas.islevelfailed);
	}
}
