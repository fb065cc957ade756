package tg.candypopdelux;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The points of the last pop, rising by move and fading by alpha while the pop plays.
 */
public class Display_Score {

	public static int move = 0, alpha = 255, localscore = 0;
	static Paint paint = new Paint();

	public static void score(Canvas canvas) {
		localscore = Score.localscore;
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(GameCanvas.screenH / 18.0F);
		paint.setColor(Color.WHITE);
		paint.setAlpha(Math.max(alpha, 0));
		String text = "+" + localscore;
		canvas.drawText(text, GameCanvas.screenW / 2.0F - paint.measureText(text) / 2, GameCanvas.screenH / 2.0F - move, paint);
		move += GameCanvas.screenH / 100;
		alpha -= 25;
	}
}
