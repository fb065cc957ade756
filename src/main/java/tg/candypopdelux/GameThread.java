package tg.candypopdelux;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The surface's drawing loop: each pass locks the holder's canvas, draws a frame through
 * GameCanvas.onDraw and posts it, until setRunning(false).
 */
public class GameThread extends Thread
{
	private final SurfaceHolder surfaceHolder;
	private final GameCanvas gameCanvas;
	private volatile boolean running = false;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameCanvas)
	{
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	public void setRunning(boolean run)
	{
		running = run;
	}

	@Override
	public void run()
	{
		while (running)
		{
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas == null)
				continue;
			try
			{
				// Touches arrive on GameCanvas's own lock, so a frame never sees half a tap.
				synchronized (gameCanvas)
				{
					gameCanvas.onDraw(canvas);
				}
			}
			finally
			{
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
