/*
 * Checks the launch under Robolectric. After one GameHost frame the splash still draws its pink
 * fill and loading is not over. Two frames later every candy bitmap is loaded, the main menu is
 * up, and sampled pixels show the ad banner, the Arcade and Play buttons and four icons.
 */
package tg.candypopdelux;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theSplashShowsWhileEveryBitmapLoadsThenTheMenu() {
		GameHost host = new GameHost();
		host.frames(1);
		assertFalse(SplashScreen.Loading_over);
		assertEquals(Color.rgb(200, 40, 110), host.screen.getPixel(5, 5));

		host.frames(2);
		assertTrue(SplashScreen.Loading_over);
		for (Bitmap candy : Load_Bitmap.arrayOfBitmap)
			assertNotNull(candy);
		assertTrue(GameCanvas.main);
		float w = GameCanvas.screenW, h = GameCanvas.screenH, gh = GameCanvas.GameHeight;
		assertEquals("ad banner", Color.rgb(255, 221, 0), host.screen.getPixel(5, 5));
		assertEquals("Arcade", Color.rgb(230, 60, 120), host.screen.getPixel((int) (w * 0.3), (int) (h * 0.62)));
		assertEquals("Play", Color.rgb(40, 160, 80), host.screen.getPixel((int) (w * 0.3), (int) (h * 0.78)));
		int[] icons = { Color.rgb(200, 90, 30), Color.rgb(20, 140, 160), Color.rgb(90, 70, 200), Color.rgb(200, 160, 0) };
		for (int i = 0; i < 4; i++)
			assertEquals("icon " + i, icons[i], host.screen.getPixel((int) (w * (0.17 + 0.16 * i) + 12), (int) (gh * 0.89 + 12)));
	}
}
