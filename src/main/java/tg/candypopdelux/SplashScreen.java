package tg.candypopdelux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the splash while the bitmaps load: the first frame shows it, the next one loads every
 * bitmap once through Load_Bitmap, which sets Loading_over.
 */
public class SplashScreen
{
	public static boolean Loading_over = false;
	private final Context context;
	private final Paint paint = new Paint();
	private boolean shown = false;

	public SplashScreen(Context context, float screenW, float screenH)
	{
		this.context = context;
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.WHITE);
		paint.setTextSize(screenW / 10);
	}

	public void SplashCanvas(Canvas canvas, float screenW, float screenH)
	{
		canvas.drawColor(Color.rgb(200, 40, 110));
		String title = context.getString(R.string.app_name);
		canvas.drawText(title, screenW / 2 - paint.measureText(title) / 2, screenH / 2, paint);
		if (shown && !Loading_over)
			new Load_Bitmap(context).LoadImages();
		shown = true;
	}
}
