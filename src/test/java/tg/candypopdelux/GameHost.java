/*
 * Builds the activity with every game static reset, then drives it frame by frame. frames draws
 * into an off-screen ARGB bitmap the size of the display and idles the main looper 33 ms. tap
 * sends a down and an up at one point and then draws a frame, and back calls onBackPressed and
 * draws a frame. Tests read pixels from screen and may write it out as PNG.
 */
package tg.candypopdelux;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;

import sydalia.Rush;

/**
 * Plays the host's part for Candy_Splash under Robolectric, whose surface gives no canvas: it
 * draws GameCanvas.onDraw into a bitmap as the surface would, moves Robolectric's clock on with
 * each frame, and hands the game taps and back presses.
 */
public class GameHost {

	static final long FRAME_MS = 33;
	public final Candy_Splash activity;
	public final GameCanvas view;
	public final Bitmap screen;
	private final Canvas canvas;

	public GameHost() {
		// Runs before the activity is built, so onCreate and the GameCanvas it makes start from
		// reset statics, not from what an earlier test left.
		freshProcess();
		activity = Robolectric.buildActivity(Candy_Splash.class).setup().get();
		// Candy_Splash sets a bare GameCanvas as its content, so it is the content frame's first
		// child.
		view = (GameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Clearing to black first means a pixel that a frame leaves undrawn reads black, not
			// the previous frame.
			screen.eraseColor(Color.BLACK);
			view.onDraw(canvas);
			// Idling the paused main looper moves Robolectric's clock on 33 ms, so time-based game
			// state advances with each drawn frame.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void back() {
		activity.onBackPressed();
		frames(1);
	}

	public void save(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; the final 0 is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The app keeps its state in statics, which outlive a test: this sets them as a new process has them. */
	static void freshProcess() {
		SplashScreen.Loading_over = false;
		GameCanvas.main = true;
		GameCanvas.isLevelPageOpen = GameCanvas.sydalia_2 = GameCanvas.gamepause = false;
		GameCanvas.islevelcompleted = GameCanvas.islevelfailed = GameCanvas.slider_check = false;
		GameCanvas.levelscore = GameCanvas.totalscore = GameCanvas.tempscore = 0;
		GameCanvas.list1.clear();
		GameCanvas.list2.clear();
		GameCanvas.list3.clear();
		Candy_Splash.gameLevel = Candy_Splash.maingamelevel = 1;
		Candy_Splash.bestscore = 0;
		Candy_Splash.t3 = Candy_Splash.t4 = Candy_Splash.td = 0;
		Explode.isReadyToAnimate = false;
		Explode.tempCount = Score.localscore = 0;
		Mainpage.aboutclick = Mainpage.helpclick = Mainpage.highscoreclick = Mainpage.start_timer = false;
		LevelPage.flag = 0;
		NoExplode.nomatch = Popup_touch.playmore = false;
		ScoreDisplay.dispflag = 0;
		ScoreDisplay.buttonFrames = new int[] { 1, 0, 0 };
		Rush.Rush_Level = 1;
		Rush.score = 0;
		Rush.target = 5000;
		Rush.bonustime = 0;
		Rush.levelup = Rush.animover = Rush.downanim = Rush.anim = Rush.Retry = false;
		Rush.X_Pos.clear();
		Rush.Y_Pos.clear();
		Rush.bitmap.clear();
		Rush.X_Posl.clear();
		Rush.Y_Posl.clear();
		Rush.bitmapl.clear();
		Rush.Down_X_Pos.clear();
		Rush.Down_Y_Pos.clear();
		Rush.Down_bitmap.clear();
	}
}
