package tg.candypopdelux;

import android.graphics.Bitmap;

/**
 * A candy on its way down: where fallAnimation draws it, and its bitmap.
 */
public class BallRectangle {

	float x, y;
	Bitmap bitmap;

	public BallRectangle(float x, float y, Bitmap bitmap) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
	}
}
