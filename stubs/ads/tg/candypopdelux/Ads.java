package tg.candypopdelux;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Stand-in for the ad service, which is not rebuilt here: a plain banner with the word Ad, and
 * the page that a tap on it opens.
 */
public class Ads {

	public static String topadsClickUrl = "http://www.ads-host.example/";
	public static Bitmap topImage = Bitmap.createBitmap(320, 32, Bitmap.Config.ARGB_8888);

	static {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(24);
		Canvas canvas = new Canvas(topImage);
		canvas.drawColor(Color.rgb(255, 221, 0));
		canvas.drawText("Ad", 160 - paint.measureText("Ad") / 2, 24, paint);
	}
}
