package tg.candypopdelux;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Draws the candies that GameCanvas.slider queued as they fall, then empties the queue.
 */
public class fallAnimation {

	public static ArrayList<BallRectangle> falling = new ArrayList<BallRectangle>();

	public void DrawFalling(Canvas canvas) {
		for (BallRectangle ball : falling)
			canvas.drawBitmap(ball.bitmap, ball.x, ball.y, GameCanvas.p);
		falling.clear();
	}
}
