/*
 * Draws and handles the end-of-round popups. touch() paints the level result page with score,
 * target, title and Home plus Next/Retry buttons, and Rush_popup() paints a game-over overlay with
 * level, score and best score, adding a Submit button from 10000 points. onTouchEvent drives both:
 * a press calls click() to mark the button under the finger for highlighted drawing, and a release
 * calls buttonclick(), which rewrites static game state in GameCanvas, Candy_Splash and Rush
 * according to GameCanvas.sydalia_2. The draw methods and the touch handlers each use their own
 * screen-fraction rectangles for the same buttons, so moving a button means changing both. The
 * pressed flags are the state the handlers and the draw methods share, and GameCanvas.pauseb holds
 * a label size that is refitted on every frame.
 */
package tg.candypopdelux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import sydalia.Rush;

public class Popup_touch
{
	/**
	 * Fill paint. Every label is drawn first with popStrokePaint and then with this paint at the
	 * same spot, so the fill sits on top of a 2-pixel outline.
	 */
	Paint popPaint = new Paint();
	Paint popStrokePaint = new Paint();
	/**
	 * Position of the last down or up event, read by click and buttonclick.
	 */
	int touchX;
	int touchY;
	/**
	 * Pressed flags, 1 after a press on that button, passed to Paused.draw_button as its state.
	 * click sets them, and only the matching branch of buttonclick clears them.
	 */
	int homePressed = 0;
	int nextPressed = 0;
	int submitPressed = 0;
	/**
	 * Refreshed from GameCanvas.newctx at the start of each draw method and used to look up every
	 * label string.
	 */
	Context popContext;
	/**
	 * Set to true by the Next and Retry branches of the level mode in buttonclick. It is public
	 * and static so other classes can read it, and nothing here sets it back to false.
	 */
	public static boolean playmore = false;

	/**
	 * Draws the level-mode result popup on each call: background page, score and target lines,
	 * both buttons with their Home and Next/Retry labels, and last the title.
	 */
	public void touch(Canvas canvas)
	{

		popPaint.setColor(Color.BLACK);
		popPaint.setAntiAlias(true);
		popPaint.setSubpixelText(true);
		popStrokePaint.setAntiAlias(true);
		popStrokePaint.setSubpixelText(true);
		popStrokePaint.setStyle(Paint.Style.STROKE);
		popStrokePaint.setStrokeWidth(2);
		popStrokePaint.setTypeface(GameCanvas.resultfont);
		popPaint.setTypeface(GameCanvas.resultfont);
		popStrokePaint.setColor(Color.BLACK);
		popContext = GameCanvas.newctx;
		// Both paints need the same size so the outline and the fill measure alike and line up;
		// with a 1600-pixel screen height this gives 80 pixels.
		popStrokePaint.setTextSize(GameCanvas.screenH / 20.0F);
		popPaint.setTextSize(GameCanvas.screenH / 20.0F);
		popPaint.setAlpha(175);

		// The page image is picked by islevelcompleted, while the title and right-hand label below
		// are picked by islevelfailed.
		if(GameCanvas.islevelcompleted)
		{
			GameCanvas.Image_Rect(0, 0, GameCanvas.screenW, GameCanvas.GameHeight, canvas, Load_Bitmap.winpage);
		}
		else
		{
			GameCanvas.Image_Rect(0, 0, GameCanvas.screenW, GameCanvas.GameHeight, canvas, Load_Bitmap.losepage);
		}

		popPaint.setAlpha(255);

		// Score and target
		popPaint.setColor(Color.WHITE);

		// Centring: x is half the screen width minus half the measured text width, so on a
		// 1000-pixel wide screen a 300-pixel line starts at x 350. The baseline sits at 70% of the
		// height.
		canvas.drawText(popContext.getString(R.string.Pscore) + ":" + GameCanvas.levelscore, GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.Pscore) + ":" + GameCanvas.levelscore) / 2, (float) (GameCanvas.screenH * 0.7), popStrokePaint);
		canvas.drawText(popContext.getString(R.string.Pscore) + ":" + GameCanvas.levelscore, GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.Pscore) + ":" + GameCanvas.levelscore) / 2, (float) (GameCanvas.screenH * 0.7), popPaint);

		// targetArray
		canvas.drawText(popContext.getString(R.string.Ptarget) + ":" + Level_Details.targetArray[Candy_Splash.gameLevel - 1], GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.Ptarget) + ":" + Level_Details.targetArray[Candy_Splash.gameLevel - 1]) / 2, (float) (GameCanvas.screenH * 0.78), popStrokePaint);
		// gameLevel counts from 1, so level 1 reads targetArray[0]. This target line sits at 78%
		// of the height, below the score.
		canvas.drawText(popContext.getString(R.string.Ptarget) + ":" + Level_Details.targetArray[Candy_Splash.gameLevel - 1], GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.Ptarget) + ":" + Level_Details.targetArray[Candy_Splash.gameLevel - 1]) / 2, (float) (GameCanvas.screenH * 0.78), popPaint);

		// Buttons
		popStrokePaint.setColor(Color.BLUE);
		// From here the labels use the button font, and the title drawn later keeps it too.
		popStrokePaint.setTypeface(GameCanvas.buttonfont);
		popPaint.setTypeface(GameCanvas.buttonfont);
		// Home spans 5–45% of the width and the right-hand button 55–95%, both from 84% to 97% of
		// the height. click and buttonclick test a narrower band, from 85% to 95%.
		Paused.draw_button(canvas, (float) (GameCanvas.screenW * 0.05), (float) (GameCanvas.screenH * 0.84), (float) (GameCanvas.screenW * 0.45), (float) (GameCanvas.screenH * 0.97), homePressed, Load_Bitmap.buttonhome);
		Paused.draw_button(canvas, (float) (GameCanvas.screenW * 0.55), (float) (GameCanvas.screenH * 0.84), (float) (GameCanvas.screenW * 0.95), (float) (GameCanvas.screenH * 0.97), nextPressed, Load_Bitmap.buttonnext);
		popPaint.setTextSize(GameCanvas.pauseb);
		// pauseb is refitted each frame so the Retry label fills 80–90% of 30% of the screen
		// width, which is 240–270 pixels on a 1000-pixel screen. The result is stored back, so
		// later frames start from the fitted size and all button labels share it.
		GameCanvas.pauseb = resizetext(GameCanvas.pauseb, (float) (GameCanvas.screenW * 0.3), popPaint, GameCanvas.newctx.getString(R.string.Retry));
		popPaint.setTextSize(GameCanvas.pauseb);
		popStrokePaint.setTextSize(GameCanvas.pauseb);

		// Both branches draw the label at the same pauseb size, so the pressed state only changes
		// the button image that Paused.draw_button draws.
		if(homePressed == 0)
		{
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popStrokePaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popPaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
		}
		else
		{
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popStrokePaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popPaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
		}

		// LevelCompleted
		if(Candy_Splash.gameLevel == 75)
		{
			if(GameCanvas.islevelfailed == false)
			{
				canvas.drawText(popContext.getString(R.string.LComp), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.LComp)) / 2, (float) (GameCanvas.screenH * 0.3), popStrokePaint);
				canvas.drawText(popContext.getString(R.string.LComp), GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.LComp)) / 2, (float) (GameCanvas.screenH * 0.3), popPaint);
			}

			// LevelFailed
			if(GameCanvas.islevelfailed == true)
			{
				canvas.drawText(popContext.getString(R.string.LFail), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.LFail)) / 2, (float) (GameCanvas.screenH * 0.3), popStrokePaint);
				canvas.drawText(popContext.getString(R.string.LFail), GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.LFail)) / 2, (float) (GameCanvas.screenH * 0.3), popPaint);
			}
		}
		else
		{
			// LevelCompleted
			if(GameCanvas.islevelfailed == false)
			{
				// The title is larger than the score lines (screen height / 15 against / 20). It
				// sits at 40% of the height and is green for a completed level.
				popStrokePaint.setTextSize(GameCanvas.screenH / 15.0F);
				popPaint.setTextSize(GameCanvas.screenH / 15.0F);

				popPaint.setColor(Color.rgb(3, 186, 21));
				canvas.drawText(popContext.getString(R.string.LComp), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.LComp)) / 2, (float) (GameCanvas.screenH * 0.4), popStrokePaint);
				canvas.drawText(popContext.getString(R.string.LComp), GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.LComp)) / 2, (float) (GameCanvas.screenH * 0.4), popPaint);

				popPaint.setColor(Color.WHITE);
				// Back to white and the shared button size for the right-hand label.
				popPaint.setTextSize(GameCanvas.pauseb);
				popStrokePaint.setTextSize(GameCanvas.pauseb);

				if(nextPressed == 0)
				{
					canvas.drawText(popContext.getString(R.string.Next_Text), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Next_Text)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
					canvas.drawText(popContext.getString(R.string.Next_Text), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Next_Text)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
				}
				else
				{
					popPaint.setTextSize(GameCanvas.pauseb);
					popStrokePaint.setTextSize(GameCanvas.pauseb);
					canvas.drawText(popContext.getString(R.string.Next_Text), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Next_Text)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
					canvas.drawText(popContext.getString(R.string.Next_Text), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Next_Text)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
					popPaint.setTextSize(GameCanvas.pauseb);
					popStrokePaint.setTextSize(GameCanvas.pauseb);

				}
			}

			// LevelFailed
			if(GameCanvas.islevelfailed == true)
			{
				// Failure title: same size and place as the completed title, but red.
				popStrokePaint.setTextSize(GameCanvas.screenH / 15.0F);
				popPaint.setTextSize(GameCanvas.screenH / 15.0F);

				popPaint.setColor(Color.rgb(242, 5, 5));

				canvas.drawText(popContext.getString(R.string.LFail), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.LFail)) / 2, (float) (GameCanvas.screenH * 0.4), popStrokePaint);
				canvas.drawText(popContext.getString(R.string.LFail), GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.LFail)) / 2, (float) (GameCanvas.screenH * 0.4), popPaint);

				popPaint.setColor(Color.WHITE);
				popPaint.setTextSize(GameCanvas.pauseb);
				popStrokePaint.setTextSize(GameCanvas.pauseb);
				// On failure the right-hand button reads Retry. buttonclick tells Retry from Next
				// by islevelfailed alone.
				if(nextPressed == 0)
				{
					canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
					canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
				}
				else
				{
					popPaint.setTextSize(GameCanvas.pauseb);
					popStrokePaint.setTextSize(GameCanvas.pauseb);
					canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
					canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
					popPaint.setTextSize(GameCanvas.pauseb);
					popStrokePaint.setTextSize(GameCanvas.pauseb);

				}
			}

		}
	}

	/**
	 * Always returns true, so every event counts as consumed. A press only marks a button; the
	 * action runs on release. Releases are ignored while Explode.isReadyToAnimate is true.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
			case (MotionEvent.ACTION_DOWN):

				touchX = (int) event.getX();
				touchY = (int) event.getY();

				click();

				break;

			case (MotionEvent.ACTION_UP):
				if(!Explode.isReadyToAnimate)
				{
					touchX = (int) event.getX();
					touchY = (int) event.getY();

					buttonclick();

					// Reset to 0, the top-left corner, which lies outside every button band.
					touchX = 0;
					touchY = 0;
				}
				break;

		}
		return true;
	}

	/**
	 * Hit-tests the press and sets at most one pressed flag, checking Home first, then the
	 * right-hand button, then Submit. On a 1000 × 1600 screen Home covers x from 50 up to but not
	 * including 450, and y from 1360 to 1520.
	 */
	public void click()
	{

		if(touchX >= GameCanvas.screenW * 0.05 && touchX < GameCanvas.screenW * 0.45 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95)
		{
			homePressed = 1;
		}
		else if(touchX >= (GameCanvas.screenW * 0.55) && touchX < GameCanvas.screenW * 0.95 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95)
		{
			nextPressed = 1;

		}
		else if(touchX >= (GameCanvas.screenW * 0.55) && touchX < GameCanvas.screenW * 0.95 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95 && GameCanvas.islevelfailed)
		{
			nextPressed = 1;

		}
		else if(touchX >= (GameCanvas.screenW * 0.3) && touchX < GameCanvas.screenW * 0.7 && touchY >= GameCanvas.screenH && touchY <= GameCanvas.screenH * 1.1)
		{
			// The Submit band runs from the full screen height to 110% of it, matching the button
			// Rush_popup draws. This flag is set whatever the score.
			submitPressed = 1;
		}

	}

	/**
	 * Acts on a release by where it landed and by the mode GameCanvas.sydalia_2 selects. A release
	 * outside every band changes nothing, and that includes the pressed flags.
	 */
	public void buttonclick()
	{
		if(GameCanvas.sydalia_2)
		{

			// Retry in this mode clears both result flags and restarts from Rush level 1 with
			// score 0 and a 5000 target. It then calls GameCanvas.Rush_Mode_Method and zeroes the
			// Candy_Splash fields t3, t4 and td and the bonus time. It also clears animover and
			// sets Rush.Retry.
			if(touchX >= (GameCanvas.screenW * 0.55) && touchX < GameCanvas.screenW * 0.95 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95)
			{
				GameCanvas.islevelcompleted = false;
				GameCanvas.islevelfailed = false;
				Rush.Rush_Level = 1;
				Rush.score = 0;
				Rush.target = 5000;
				GameCanvas.Rush_Mode_Method();
				Rush.animover = false;
				Candy_Splash.t3 = 0;
				Candy_Splash.t4 = 0;
				Candy_Splash.td = 0;
				Rush.Retry = true;
				nextPressed = 0;
				Rush.bonustime = 0;
			}
			else if(touchX >= GameCanvas.screenW * 0.05 && touchX < GameCanvas.screenW * 0.45 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95)
			{
				// Home leaves this mode: main is set, sydalia_2 is cleared, and the Rush level and
				// score go back to 1 and 0.
				GameCanvas.main = true;
				GameCanvas.islevelcompleted = false;
				GameCanvas.islevelfailed = false;
				Rush.Rush_Level = 1;
				Rush.score = 0;
				GameCanvas.sydalia_2 = false;
				homePressed = 0;
			}
			else if((touchX >= GameCanvas.screenW * 0.3) && (touchX < (GameCanvas.screenW * 0.7)) && touchY >= GameCanvas.screenH && touchY <= GameCanvas.screenH * 1.1 && Rush.score >= 10000)
			{
				// Submit acts only at 10000 points or more, the same threshold Rush_popup uses to
				// draw the button. It resets state as Home does and then calls
				// GameCanvas.submitdialog().
				GameCanvas.main = true;
				GameCanvas.islevelcompleted = false;
				GameCanvas.islevelfailed = false;
				Rush.Rush_Level = 1;
				Rush.score = 0;
				GameCanvas.sydalia_2 = false;
				submitPressed = 0;
				GameCanvas.submitdialog();
			}
		}
		else
		{

			// With islevelfailed set, the right-hand button means Retry. The failed flag and both
			// scores are cleared, gameLevel is left unchanged, and playmore is set.
			if(touchX >= (GameCanvas.screenW * 0.55) && touchX < GameCanvas.screenW * 0.95 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95 && GameCanvas.islevelfailed)
			{

				GameCanvas.islevelfailed = false;
				GameCanvas.levelscore = 0;
				GameCanvas.tempscore = 0;
				playmore = true;
				nextPressed = 0;
			}
			else if(touchX >= (GameCanvas.screenW * 0.55) && touchX < GameCanvas.screenW * 0.95 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95 && GameCanvas.islevelfailed == false)
			{
				// Otherwise it means Next: gameLevel goes up by one and both scores are cleared.
				// This branch runs whenever islevelfailed is false, without testing
				// islevelcompleted.
				GameCanvas.islevelcompleted = false;
				playmore = true;
				Candy_Splash.gameLevel++;
				GameCanvas.levelscore = 0;
				GameCanvas.tempscore = 0;
				nextPressed = 0;
			}
			else if(touchX >= GameCanvas.screenW * 0.05 && touchX < GameCanvas.screenW * 0.45 && touchY >= GameCanvas.screenH * .85 && touchY <= GameCanvas.screenH * .95)
			{
				// Home returns to the main screen, opens the next level when this one was completed,
				// and clears the completed and failed flags and both level scores.
				GameCanvas.main = true;
				// Home advances the level only below 50. A completed level 49 opens level 50,
				// while a completed level 50 stays at 50.
				if(Candy_Splash.gameLevel < 50)
				{
					if(GameCanvas.islevelcompleted == true)
					{
						Candy_Splash.gameLevel++;
					}
				}
				GameCanvas.islevelcompleted = false;
				GameCanvas.islevelfailed = false;
				GameCanvas.levelscore = 0;
				GameCanvas.tempscore = 0;
				homePressed = 0;
			}
		}

	}

	/**
	 * Draws the game-over popup. A black overlay at alpha 175 covers the game area, then come the
	 * title and the level, score and best-score lines at 30%, 40%, 47% and 54% of the height. Home
	 * and Retry buttons follow, plus a Submit button below the screen height once the score
	 * reaches 10000.
	 */
	public void Rush_popup(Canvas canvas)
	{

		popPaint.setAntiAlias(true);
		popPaint.setSubpixelText(true);
		popStrokePaint.setAntiAlias(true);
		popStrokePaint.setSubpixelText(true);
		popStrokePaint.setStyle(Paint.Style.STROKE);
		popStrokePaint.setStrokeWidth(2);
		popStrokePaint.setTypeface(Typeface.DEFAULT_BOLD);
		popPaint.setTypeface(Typeface.DEFAULT_BOLD);
		popStrokePaint.setColor(Color.BLUE);
		popContext = GameCanvas.newctx;
		popStrokePaint.setTextSize(GameCanvas.screenH / 15.0F);
		popPaint.setTextSize(GameCanvas.screenH / 15.0F);
		popPaint.setColor(Color.BLACK);
		popPaint.setAlpha(175);

		// popPaint is still black at alpha 175, so this rectangle dims what was drawn before
		// rather than hiding it. Alpha goes back to 255 before any text is drawn.
		canvas.drawRect(0, 0, GameCanvas.screenW, GameCanvas.GameHeight, popPaint);

		popPaint.setAlpha(255);
		popPaint.setColor(Color.WHITE);

		canvas.drawText(popContext.getString(R.string.gameover), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.gameover)) / 2, (float) (GameCanvas.screenH * 0.3), popStrokePaint);
		// The fill line is measured with popStrokePaint. Both paints have the same size and
		// typeface here, so both give the same x.
		canvas.drawText(popContext.getString(R.string.gameover), GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.gameover)) / 2, (float) (GameCanvas.screenH * 0.3), popPaint);

		popStrokePaint.setTextSize(GameCanvas.screenH / 20.0F);
		popPaint.setTextSize(GameCanvas.screenH / 20.0F);

		canvas.drawText(popContext.getString(R.string.Score_Text) + ":" + Rush.score, GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.Score_Text) + ":" + Rush.score) / 2, (int) (GameCanvas.screenH * 0.47), popStrokePaint);
		canvas.drawText(popContext.getString(R.string.Score_Text) + ":" + Rush.score, GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.Score_Text) + ":" + Rush.score) / 2, (int) (GameCanvas.screenH * 0.47), popPaint);

		canvas.drawText(popContext.getString(R.string.PLevel) + ":" + Rush.Rush_Level, GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.PLevel) + ":" + Rush.Rush_Level) / 2, (int) (GameCanvas.screenH * 0.4), popStrokePaint);
		canvas.drawText(popContext.getString(R.string.PLevel) + ":" + Rush.Rush_Level, GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.PLevel) + ":" + Rush.Rush_Level) / 2, (int) (GameCanvas.screenH * 0.4), popPaint);

		canvas.drawText(popContext.getString(R.string.BestScore) + ":" + Candy_Splash.bestscore, GameCanvas.screenW / 2.0F - popStrokePaint.measureText(popContext.getString(R.string.BestScore) + ":" + Candy_Splash.bestscore) / 2, (int) (GameCanvas.screenH * 0.54), popStrokePaint);
		canvas.drawText(popContext.getString(R.string.BestScore) + ":" + Candy_Splash.bestscore, GameCanvas.screenW / 2.0F - popPaint.measureText(popContext.getString(R.string.BestScore) + ":" + Candy_Splash.bestscore) / 2, (int) (GameCanvas.screenH * 0.54), popPaint);

		// Both buttons use the same image and span 85–96% of the height, close to the 85–95% band
		// that click and buttonclick test.
		Paused.draw_button(canvas, (float) (GameCanvas.screenW * 0.05), (float) (GameCanvas.screenH * .85), (float) (GameCanvas.screenW * 0.45), (float) (GameCanvas.screenH * .96), homePressed, Load_Bitmap.pausebutton);
		Paused.draw_button(canvas, (float) (GameCanvas.screenW * 0.55), (float) (GameCanvas.screenH * .85), (float) (GameCanvas.screenW * 0.95), (float) (GameCanvas.screenH * .96), nextPressed, Load_Bitmap.pausebutton);
		popPaint.setTextSize(GameCanvas.pauseb);
		// The same refit of pauseb as in touch, so these labels share the size used on the level
		// popup.
		GameCanvas.pauseb = resizetext(GameCanvas.pauseb, (float) (GameCanvas.screenW * 0.3), popPaint, GameCanvas.newctx.getString(R.string.Retry));

		popPaint.setTextSize(GameCanvas.pauseb);
		popStrokePaint.setTextSize(GameCanvas.pauseb);
		// Submit runs from screenH to 1.11 × screenH and from 25% to 75% of the width, with its
		// label centred at half the width. click and buttonclick test the narrower 30–70% band.
		if(Rush.score >= 10000)
		{
			Paused.draw_button(canvas, (float) (GameCanvas.screenW * 0.25), (float) (GameCanvas.screenH), (float) (GameCanvas.screenW * 0.75), (float) (GameCanvas.screenH * 1.11), submitPressed, Load_Bitmap.pausebutton);
			canvas.drawText(popContext.getString(R.string.btn_Submit), (float) ((GameCanvas.screenW * 0.5) - popStrokePaint.measureText(popContext.getString(R.string.btn_Submit)) / 2), (int) (GameCanvas.screenH * 1.07), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.btn_Submit), (float) ((GameCanvas.screenW * 0.5) - popPaint.measureText(popContext.getString(R.string.btn_Submit)) / 2), (int) (GameCanvas.screenH * 1.07), popPaint);
		}

		if(homePressed == 0)
		{
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popStrokePaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popPaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
		}
		else
		{
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popStrokePaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.home), (float) ((GameCanvas.screenW * 0.25) - popPaint.measureText(popContext.getString(R.string.home)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
		}

		if(nextPressed == 0)
		{
			System.out.println("retry");
			canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
		}
		else
		{
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
			canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popStrokePaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popStrokePaint);
			canvas.drawText(popContext.getString(R.string.Retry), (float) ((GameCanvas.screenW * 0.75) - popPaint.measureText(popContext.getString(R.string.Retry)) / 2), (int) (GameCanvas.screenH * 0.92), popPaint);
			popPaint.setTextSize(GameCanvas.pauseb);
			popStrokePaint.setTextSize(GameCanvas.pauseb);
		}

	}

	// Adjusts the text size in 0.1 steps until the text spans 80-90% of the given width
	private float resizetext(float textSize, float width, Paint paint, String text)
	{

		// Expects paint to be at textSize already; both callers set it first. With width 300 the
		// band is 240–270: text measuring 290 shrinks in 0.1 steps until it measures 270 or less,
		// and text measuring 200 grows until it reaches 240. Text already inside the band returns
		// textSize unchanged, with no loop run.
		if(paint.measureText(text) > width * 0.9)
		{
			while(paint.measureText(text) > width * 0.9)
			{
				textSize -= 0.1;
				paint.setTextSize(textSize);

			}
		}
		else if(paint.measureText(text) < width * 0.8)
		{
			// The text must measure above zero, because this loop ends only once the measured
			// width reaches 80% of width.
			while(paint.measureText(text) < width * 0.8)
			{
				textSize += 0.1;
				paint.setTextSize(textSize);

			}
		}
		// paint is left at the returned size, and both callers then set their paints from pauseb
		// again.
		return textSize;

	}

}
