package tg.candypopdelux;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's one activity: its content is the GameCanvas surface, and it holds the game state
 * that the screens share.
 */
public class Candy_Splash extends Activity
{
	public static int gameLevel = 1, maingamelevel = 1, bestscore = 0;
	// t3 is stamped on pausing rush and t4 on resuming; td sums the paused seconds.
	public static long t3 = 0, t4 = 0, td = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new GameCanvas(this, null));
	}

	@Override
	public void onBackPressed()
	{
		if (GameCanvas.main)
		{
			// Back closes an open overlay, and leaves the app from the bare menu.
			if (Mainpage.aboutclick || Mainpage.helpclick || Mainpage.highscoreclick)
			{
				Mainpage.aboutclick = false;
				Mainpage.helpclick = false;
				Mainpage.highscoreclick = false;
			}
			else
				finish();
		}
		else if (GameCanvas.isLevelPageOpen)
		{
			GameCanvas.isLevelPageOpen = false;
			GameCanvas.main = true;
		}
		else if (!GameCanvas.gamepause && !GameCanvas.islevelcompleted && !GameCanvas.islevelfailed)
		{
			// Pausing during play; Paused's Resume adds the paused seconds to td in rush.
			GameCanvas.gamepause = true;
			if (GameCanvas.sydalia_2)
				t3 = System.currentTimeMillis();
		}
	}
}
