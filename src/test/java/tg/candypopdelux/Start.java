package tg.candypopdelux;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

/**
 * Starts the game: Robolectric launches Candy_Splash and GameHost plays the surface's part, with
 * the score server stand-in running on this machine and Defaultdata pointing at it.
 *   mvn -B test -Dtest=Start -Dsteps="tap:270,520 wait:30 back"
 * Steps, in order: tap:X,Y (pixels, as in the pictures), back, wait:N (N frames of 33 ms).
 * A picture of the screen is saved in target/start after the launch and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer scores = ScoreServer.start(0);
		Defaultdata.scoreHost = "http://127.0.0.1:" + scores.getAddress().getPort();
		File dir = new File("target/start");
		dir.mkdirs();
		GameHost host = new GameHost();
		host.frames(1);
		host.save(dir + "/00-splash.png");
		host.frames(30);
		host.save(dir + "/01-menu.png");
		int number = 2;
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			if (step.equals("back"))
				host.back();
			else if (step.startsWith("tap:")) {
				String[] xy = step.substring(4).split(",");
				host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				host.frames(15);
			} else if (step.startsWith("wait:"))
				host.frames(Integer.parseInt(step.substring(5)));
			else
				throw new IllegalArgumentException("unknown step " + step);
			host.save(String.format("%s/%02d-%s.png", dir, number++, step.replaceAll("[:,]", "_")));
		}
		scores.stop(0);
	}
}
