/*
 * Checks the back key and pause through GameHost. Back pauses level play; then the middle button
 * resumes, and the one at 0.7 of the height goes home with the score reset. Back also closes the
 * about, help and high-score overlays and the level page, and finishes the activity only from the
 * bare menu.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseAndBackTest {

	GameHost host;

	@Before
	public void launch() {
		host = new GameHost();
		host.frames(3);
	}

	void tapIcon(float left) {
		host.tap(GameCanvas.screenW * (left + 0.07f), GameCanvas.GameHeight * 0.945f);
	}

	int centre() {
		// Samples one pixel a quarter of the way down the middle, to tell the menu from a page
		// drawn over it.
		return host.screen.getPixel((int) (GameCanvas.screenW / 2), (int) (GameCanvas.screenH * 0.25f));
	}

	@Test
	public void backPausesLevelPlayAndResumeOrHomeFollow() {
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.57f);
		// Starts level 1 by tapping the first level cell, at 0.1 of the width and 0.175 of the
		// game height.
		host.tap(GameCanvas.screenW * 0.1f, GameCanvas.GameHeight * 0.175f);
		assertFalse(GameCanvas.isLevelPageOpen);
		host.back();
		assertTrue(GameCanvas.gamepause);
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.5f);
		assertFalse(GameCanvas.gamepause);

		GameCanvas.levelscore = 300;
		host.back();
		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.7f);
		assertTrue(GameCanvas.main);
		assertFalse(GameCanvas.gamepause);
		assertEquals(0, GameCanvas.levelscore);
	}

	@Test
	public void aboutAndHelpOpenFromTheirIconsAndBackClosesOverlaysAndPages() {
		int menu = centre();
		tapIcon(0.17f);
		assertTrue(Mainpage.aboutclick);
		host.frames(1);
		assertEquals("the about page covers the menu", Color.rgb(250, 236, 200), centre());
		host.back();
		assertFalse(Mainpage.aboutclick);
		assertEquals(menu, centre());

		tapIcon(0.33f);
		assertTrue(Mainpage.helpclick);
		host.back();
		assertFalse(Mainpage.helpclick);

		// The flag is set directly; only back's handling of it is checked.
		Mainpage.highscoreclick = true;
		host.back();
		assertFalse(Mainpage.highscoreclick);

		host.tap(GameCanvas.screenW / 2, GameCanvas.screenH * 0.57f);
		assertTrue(GameCanvas.isLevelPageOpen);
		host.back();
		assertFalse(GameCanvas.isLevelPageOpen);
		assertTrue(GameCanvas.main);
		assertFalse(host.activity.isFinishing());

		host.back();
		assertTrue(host.activity.isFinishing());
	}
}
