package tg.candypopdelux;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The pop: the square frames of Load_Bitmap.animationimage, left to right, over every cell that
 * Explode marked, each for FRAME_STEPS game frames. At the end the board settles.
 */
public class Animation {

	static final int FRAME_STEPS = 2;
	int step = 0;

	public void animation(Canvas canvas) {
		int frameSize = Load_Bitmap.animationimage.getHeight();
		int frames = Load_Bitmap.animationimage.getWidth() / frameSize;
		int frame = step / FRAME_STEPS;
		if (frame >= frames) {
			step = 0;
			Explode.isReadyToAnimate = false;
			GameCanvas.slider_check = true;
			return;
		}
		Rect src = new Rect(frame * frameSize, 0, (frame + 1) * frameSize, frameSize);
		for (int i = 0; i < Explode.store_explode.length; i++) {
			for (int j = 0; j < Explode.store_explode[i].length; j++) {
				if (Explode.store_explode[i][j] == -1)
					continue;
				// Each mode's cell position: level mode as drawball, rush as Rush.Draw_Candy.
				float x, y;
				if (GameCanvas.sydalia_2) {
					x = j * GameCanvas.ballW + GameCanvas.ballW / 2.0F;
					y = Load_Bitmap.infobar.getHeight() - GameCanvas.ballW / 2.0F + i * GameCanvas.ballH;
				} else {
					x = GameCanvas.ballW * j;
					y = GameCanvas.GameHeight * 0.1f + i * GameCanvas.ballH;
				}
				canvas.drawBitmap(Load_Bitmap.animationimage, src,
						new RectF(x, y, x + GameCanvas.ballW * 1.1f, y + GameCanvas.ballH * 1.1f), GameCanvas.p);
			}
		}
		step++;
	}
}
