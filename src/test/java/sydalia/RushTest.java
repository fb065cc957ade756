/*
 * Plays rush mode through GameHost. Each test starts a run from the menu and waits for the board
 * to slide in. It then sets boards and scores by hand and taps candies to check the clock,
 * scoring, refilling, level-up, game over and pause. Boards use (i + 2j) % 4, where side
 * neighbours differ by 2 and stacked ones by 1 mod 4, so the only pairs are those a test plants.
 */
package sydalia;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tg.candypopdelux.Candy_Splash;
import tg.candypopdelux.GameCanvas;
import tg.candypopdelux.GameHost;
import tg.candypopdelux.Load_Bitmap;
import tg.candypopdelux.NoExplode;

@RunWith(RobolectricTestRunner.class)
public class RushTest {

	/**
	 * Thirty frames of 33 ms make 990 ms, a little under a second, so counted seconds may land one
	 * short: after 10 * SECOND the 30-second clock shows 20 or 21.
	 */
	static final int SECOND = 30; // frames of 33 ms

	GameHost host;

	@Before
	public void play() {
		host = new GameHost();
		host.frames(3);
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.73f);
		assertTrue(GameCanvas.sydalia_2);
		slideIn();
	}

	void slideIn() {
		// Waits at most 200 frames for Rush.animover, then draws one more frame so the board is in
		// play before a test touches it.
		for (int i = 0; i < 200 && !Rush.animover; i++)
			host.frames(1);
		assertTrue(Rush.animover);
		host.frames(1);
	}

	/** A full board with one pair, in the bottom left corner. */
	void boardWithOnePair() {
		for (int i = 0; i < 13; i++)
			for (int j = 0; j < 9; j++)
				GameCanvas.temparray[i][j] = (i + 2 * j) % 4;
		GameCanvas.temparray[12][0] = GameCanvas.temparray[12][1] = 4;
	}

	void tapCandy(int row, int column) {
		// Aims inside the cell as Animation draws it in rush, where a cell starts half a ball
		// right of column j and half a ball above infobar height plus i rows; the 20 frames let
		// the pop play out and the board settle.
		host.tap((column + 1) * GameCanvas.ballW, Load_Bitmap.infobar.getHeight() + row * GameCanvas.ballH);
		host.frames(20);
	}

	static boolean full(int[][] board) {
		for (int[] row : board)
			for (int candy : row)
				if (candy < 0)
					return false;
		return true;
	}

	@Test
	public void theClockCountsDownFromThirtySecondsAndPopsScore() {
		assertEquals(30, Rush.total);
		host.frames(10 * SECOND);
		assertTrue("" + Rush.total, Rush.total == 20 || Rush.total == 21);
		boardWithOnePair();
		// A second pair, far from the first, leaves a pair after the pop, so the board is not
		// replaced.
		GameCanvas.temparray[0][8] = GameCanvas.temparray[1][8] = 5;
		tapCandy(12, 0);
		assertEquals(25, Rush.score);
		// the candies above fall into the popped cells
		assertEquals(3, GameCanvas.temparray[12][0]);
		assertEquals(-1, GameCanvas.temparray[0][0]);
		assertFalse(GameCanvas.islevelfailed);
	}

	@Test
	public void aBoardWithNoPairLeftIsReplaced() {
		boardWithOnePair();
		tapCandy(12, 0);
		assertEquals(25, Rush.score);
		assertTrue("two cells popped, yet a full new board", full(GameCanvas.temparray));
		assertFalse(NoExplode.nomatch);
	}

	@Test
	public void reachingTheTargetLevelsUpWithTheTimeLeftAsBonus() {
		host.frames(5 * SECOND);
		long left = Rush.total;
		boardWithOnePair();
		// 4990 plus 25 for the pair makes 5015, past the 5000 target; the new target is that score
		// plus 2000.
		Rush.score = 4990;
		tapCandy(12, 0);
		assertEquals(2, Rush.Rush_Level);
		assertEquals(5015 + 2000, Rush.target);
		assertEquals(left, Rush.bonustime);
		assertTrue(Rush.levelup);

		// the board falls away and a new one slides in with the bonus on the clock
		for (int i = 0; i < 300 && Rush.downanim; i++)
			host.frames(1);
		slideIn();
		assertTrue(full(GameCanvas.temparray));
		assertEquals(left + 15, Rush.total);
	}

	@Test
	public void timeRunningOutEndsTheRunAndRetryOrHomeFollow() {
		host.frames(31 * SECOND);
		assertTrue(GameCanvas.islevelfailed);

		Rush.score = 300;
		host.tap(GameCanvas.screenW * 0.75f, GameCanvas.screenH * 0.9f);
		assertFalse(GameCanvas.islevelfailed);
		assertEquals(1, Rush.Rush_Level);
		assertEquals(0, Rush.score);
		assertEquals(5000, Rush.target);
		slideIn();
		assertEquals(30, Rush.total);

		host.frames(31 * SECOND);
		assertTrue(GameCanvas.islevelfailed);
		host.tap(GameCanvas.screenW * 0.25f, GameCanvas.screenH * 0.9f);
		assertTrue(GameCanvas.main);
		assertFalse(GameCanvas.sydalia_2);
	}

	@Test
	public void backPausesTheRunAndTheClockStandsStillUntilResume() {
		host.frames(2 * SECOND);
		long left = Rush.total;
		host.back();
		assertTrue(GameCanvas.gamepause);
		host.frames(10 * SECOND);
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.5f);
		assertFalse(GameCanvas.gamepause);
		assertTrue("" + Candy_Splash.td, Candy_Splash.td == 10 || Candy_Splash.td == 9);
		assertTrue(Math.abs(Rush.total - left) <= 1);

		Rush.score = 700;
		host.back();
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.7f);
		assertTrue(GameCanvas.main);
		assertEquals(0, Rush.score);
	}
}
