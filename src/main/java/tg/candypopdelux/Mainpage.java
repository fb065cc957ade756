/*
 * Draws the main menu each frame and turns touches on it into mode changes. main_canvas paints the
 * background, two sprite buttons with outlined labels, four footer icons, any open About, Help or
 * high-score overlay, and the top banner. A touch is handled in two steps: ACTION_DOWN stores the
 * coordinates and marks the pressed button through click(), then ACTION_UP runs buttonclick(),
 * which acts on those same stored coordinates and flips GameCanvas's static mode flags.
 * buttonclick uses the context that main_canvas stores, so a frame must be drawn before the first
 * release.
 */
package tg.candypopdelux;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.Random;

import sydalia.Rush;

public class Mainpage {
	
	Paint textPaint = new Paint();
	Paint strokePaint = new Paint();
	/**
	 * Sprite frame per button: set to 1 on press, back to 0 on release; cf[0] and cf[1] pick the
	 * frame drawn for the two main buttons.
	 */
	public int[] cf = new int[4];
	public boolean arcadeclick = false;
	public boolean timeclick = false;
	public boolean moreclick = false;
	/**
	 * Overlay flags are static, so they are shared by every Mainpage instance; while any of them
	 * is set, buttonclick ignores the menu buttons.
	 */
	public static boolean aboutclick = false;
	public static boolean helpclick = false;
	public static boolean sound = true;
	public static boolean silent = false;
	public static boolean highscoreclick = false;
	/**
	 * Amount the label size drops while its button is held, recomputed each frame as 0.5% of
	 * screen height (800 px tall gives 4).
	 */
	float pressShrink = 0;
	int touchX;
	int touchY;
	Candy_Splash splash;
	Context context;
	Random random = new Random();
	public static boolean start_timer = false;
	
	Rect addsrc,adddst;	
	public void main_canvas(Canvas canvas){
		// Refreshed every frame from GameCanvas; buttonclick casts and uses this field, so it
		// depends on at least one draw having happened.
		context = GameCanvas.newctx;
		canvas.drawBitmap(Load_Bitmap.backgroundm, 0, 0, GameCanvas.p);
		GameCanvas.p.setAntiAlias(true);
		GameCanvas.p.setFilterBitmap(true);		
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(GameCanvas.buttonfont);		
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);
		strokePaint.setTypeface(GameCanvas.buttonfont);
		strokePaint.setColor(Color.BLACK);		
		pressShrink = (float) (GameCanvas.screenH*0.005);
				
		// One size, fitted to the more-apps string, is used for every label; the result is written
		// back to GameCanvas.moreb so later frames start from the fitted size.
		GameCanvas.moreb = resizetext(GameCanvas.moreb, (float) (GameCanvas.screenW*0.6), textPaint,context.getString(R.string.moreapps));
		textPaint.setTextSize(GameCanvas.moreb);
		strokePaint.setTextSize(GameCanvas.moreb);
		
		// These rectangles are the same fractions of the screen that click and buttonclick test,
		// so drawing and hit areas line up.
		draw_button(canvas, (int) (GameCanvas.screenW*0.2),(int) (GameCanvas.screenH*0.50), (int) (GameCanvas.screenW*0.8), (int) (GameCanvas.screenH*0.64), cf[0],Load_Bitmap.button1);
		draw_button(canvas, (int) (GameCanvas.screenW*0.2),(int) (GameCanvas.screenH*0.66), (int) (GameCanvas.screenW*0.8), (int) (GameCanvas.screenH*0.8), cf[1],Load_Bitmap.button2);
		
		if(arcadeclick == false){			
			// The black stroke pass is drawn first and the white fill on top, giving outlined
			// text; x is half the screen width minus half the measured width, which centres the
			// label.
			canvas.drawText(context.getString(R.string.aracdemode),(float) (GameCanvas.screenW*0.5-strokePaint.measureText(context.getString(R.string.aracdemode))/2),(float) (GameCanvas.screenH*0.575), strokePaint);			
			canvas.drawText(context.getString(R.string.aracdemode),(float) (GameCanvas.screenW*0.5-textPaint.measureText(context.getString(R.string.aracdemode))/2),(float) (GameCanvas.screenH*0.575), textPaint);
		}
		else
		{
			// Pressed look: the label shrinks by pressShrink, and both paints go back to moreb
			// afterwards so the next label starts at full size.
			strokePaint.setTextSize(GameCanvas.moreb-pressShrink);
			textPaint.setTextSize(GameCanvas.moreb-pressShrink);
			canvas.drawText(context.getString(R.string.aracdemode),(float) (GameCanvas.screenW*0.5-strokePaint.measureText(context.getString(R.string.aracdemode))/2),(float) (GameCanvas.screenH*0.575), strokePaint);
			canvas.drawText(context.getString(R.string.aracdemode),(float) (GameCanvas.screenW*0.5-textPaint.measureText(context.getString(R.string.aracdemode))/2),(float) (GameCanvas.screenH*0.575), textPaint);
			textPaint.setTextSize(GameCanvas.moreb);
			strokePaint.setTextSize(GameCanvas.moreb);
		}
		
		if(timeclick == false){			
			canvas.drawText(context.getString(R.string.play),(float) (GameCanvas.screenW*0.5-strokePaint.measureText(context.getString(R.string.play))/2),(float) (GameCanvas.screenH*0.74), strokePaint);			
			canvas.drawText(context.getString(R.string.play),(float) (GameCanvas.screenW*0.5-textPaint.measureText(context.getString(R.string.play))/2),(float) (GameCanvas.screenH*0.74), textPaint);
		}
		else
		{
			strokePaint.setTextSize(GameCanvas.moreb-pressShrink);
			textPaint.setTextSize(GameCanvas.moreb-pressShrink);
			canvas.drawText(context.getString(R.string.play),(float) (GameCanvas.screenW*0.5-strokePaint.measureText(context.getString(R.string.play))/2),(float) (GameCanvas.screenH*0.74), strokePaint);
			canvas.drawText(context.getString(R.string.play),(float) (GameCanvas.screenW*0.5-textPaint.measureText(context.getString(R.string.play))/2),(float) (GameCanvas.screenH*0.74), textPaint);
			textPaint.setTextSize(GameCanvas.moreb);
			strokePaint.setTextSize(GameCanvas.moreb);
		}
		
		
		// Frames 3, 2, 1 and 0 of the icon strip sit at 0.65, 0.17, 0.33 and 0.49 of the width;
		// buttonclick maps those columns to high score, about, help and the default link.
		draw_info(canvas, (float) (GameCanvas.screenW*0.65),(float) (GameCanvas.GameHeight*0.89), (float) (GameCanvas.screenW*0.8), GameCanvas.GameHeight,3);
		draw_info(canvas, (float) (GameCanvas.screenW*0.17),(float) (GameCanvas.GameHeight*0.89), (float) (GameCanvas.screenW*0.32), GameCanvas.GameHeight,2);
		draw_info(canvas, (float) (GameCanvas.screenW*0.33),(float) (GameCanvas.GameHeight*0.89), (float) (GameCanvas.screenW*0.48), GameCanvas.GameHeight,1);
		draw_info(canvas, (float) (GameCanvas.screenW*0.49),(float) (GameCanvas.GameHeight*0.89), (float) (GameCanvas.screenW*0.64), GameCanvas.GameHeight,0);
		
		String aboutstring[];
		float checkheight;
		int z;
		// The overlay is drawn after the menu so it covers it; the text resource is split on '#'
		// into one centred line each.
		if(aboutclick == true){
			
			////level bg/////
			Rect src = new Rect(0, 0, Load_Bitmap.levelbg.getWidth(), Load_Bitmap.levelbg.getHeight());
			Rect dst = new Rect(0, 0, (int)GameCanvas.screenW, (int)GameCanvas.GameHeight);
			canvas.drawBitmap(Load_Bitmap.levelbg, src, dst, GameCanvas.p);
			GameCanvas.p.setTypeface(Typeface.DEFAULT_BOLD);
			GameCanvas.p.setColor(Color.BLACK);
			GameCanvas.p.setTextSize((float) (GameCanvas.screenH*0.065));
			canvas.drawText(context.getString(R.string.about),GameCanvas.screenW/2-GameCanvas.p.measureText(context.getString(R.string.about))/2,(float)(GameCanvas.screenH*0.1), GameCanvas.p);
			
			aboutstring = context.getString(R.string.mabout_content).split("#");
			checkheight =  (float) (GameCanvas.screenH*0.32);
			GameCanvas.p.setTextSize((float) (GameCanvas.screenW*0.045));
			for(z=0;z<aboutstring.length;z++)
			{
				// ascent is negative, so this adds the full line height; baselines are drawn at
				// 85% of the running total, so with a height of 1000 and a 40 px line the first
				// baseline is (320+40)*0.85 = 306.
				checkheight +=-GameCanvas.p.ascent()+GameCanvas.p.descent();
				canvas.drawText(aboutstring[z],GameCanvas.screenW/2-GameCanvas.p.measureText(aboutstring[z])/2, (float) (checkheight*0.85), GameCanvas.p);
			}
		}
		
		if(helpclick == true){
			
			////level bg/////
			Rect src = new Rect(0, 0, Load_Bitmap.levelbg.getWidth(), Load_Bitmap.levelbg.getHeight());
			Rect dst = new Rect(0, 0, (int)GameCanvas.screenW, (int)GameCanvas.GameHeight);
			canvas.drawBitmap(Load_Bitmap.levelbg, src, dst, GameCanvas.p);
			GameCanvas.p.setTypeface(Typeface.DEFAULT_BOLD);
			GameCanvas.p.setColor(Color.BLACK);
			GameCanvas.p.setTextSize((float) (GameCanvas.screenH*0.065));
			canvas.drawText(context.getString(R.string.Help),GameCanvas.screenW/2-GameCanvas.p.measureText(context.getString(R.string.Help))/2,(float) (GameCanvas.screenH*0.10), GameCanvas.p);
	   	    
			aboutstring = context.getString(R.string.helptext).split("#");
			checkheight =  (float) (GameCanvas.screenH*0.32);
			GameCanvas.p.setTextSize((float) (GameCanvas.screenH*0.035));
			
			for(z=0;z<aboutstring.length;z++)
			{		    
				checkheight +=-GameCanvas.p.ascent()+GameCanvas.p.descent();
				canvas.drawText(aboutstring[z],GameCanvas.screenW/2-GameCanvas.p.measureText(aboutstring[z])/2, (float) (checkheight*0.85), GameCanvas.p);    
			}
		}
		if(highscoreclick == true){			
			ScoreDisplay.Score_Canvas(canvas);			
		}	
		
		////ads bitmap///
	    addsrc = new Rect(0, 0, Ads.topImage.getWidth(), Ads.topImage.getHeight());
	    adddst = new Rect(0, 0, (int)GameCanvas.screenW, (int)(GameCanvas.screenH*0.10));
	    canvas.drawBitmap(Ads.topImage, addsrc, adddst, null);	    
	}
	
	/**
	 * Always returns true so the view keeps receiving the rest of the gesture; the up event is not
	 * measured again, so the action is decided by where the finger went down.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:		
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			if (highscoreclick == true) {
				ScoreDisplay.onTouchEvent(event);
			}
			click();		
			break;
			
		case MotionEvent.ACTION_UP:			
			buttonclick();
			break;
			
		default:
			break;
		}
		return true;
	}
	
	public void click(){
		if (touchX >= GameCanvas.screenW*0.2 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.screenH*0.50 && touchY <= GameCanvas.screenH*0.64) {
			arcadeclick = true;
			cf[0] = 1;
			LevelPage.isopen=false;			
		}else if (touchX >= GameCanvas.screenW*0.2 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.screenH*0.66 && touchY <= GameCanvas.screenH*0.80) {
			timeclick = true;
			cf[1] = 1;
		}else if (touchX >= GameCanvas.screenW*0.2 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.screenH*0.64 && touchY <= GameCanvas.screenH*0.78) {			
			cf[2] = 1;
			moreclick = true;
		}
		// Not part of the else-if chain, so a press in the top 10% opens the banner link at once,
		// even while an overlay is open.
		if (touchX >= 0 && touchX <= GameCanvas.screenW && touchY >= 0 && touchY <= GameCanvas.screenH*0.10) {
			Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse(Ads.topadsClickUrl));
			GameCanvas.newctx.startActivity(viewIntent);
		}
	}
	
	public void buttonclick(){
		 // Throws ClassCastException if the stored context is not a Candy_Splash.
		 splash = (Candy_Splash)context;
		if(aboutclick == false && helpclick == false && highscoreclick == false){
		// Each branch that changes mode resets the stored touch to 0,0; that keeps the separate
		// high-score test below from matching on the same release.
		if (touchX >= GameCanvas.screenW*0.2 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.screenH*0.50 && touchY <= GameCanvas.screenH*0.64) {
			cf[0] = 0;
			GameCanvas.main = false;
			GameCanvas.sydalia_2 = false;
			GameCanvas.isLevelPageOpen=true;
			touchX=0;
			touchY=0;
			///array gen
			for(int i=0;i<LevelPage.array.length;i++){
				// Refills the level array with random values from 0 to 7 before the level page
				// opens.
				LevelPage.array[i]=random.nextInt(8);
			}
			arcadeclick = false;
		}else if (touchX >= GameCanvas.screenW*0.2 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.screenH*0.66 && touchY <= GameCanvas.screenH*0.80) {
			cf[1] = 0;
			GameCanvas.main = false;
			GameCanvas.isLevelPageOpen=false;
			GameCanvas.sydalia_2 = true;
			touchX=0;
			touchY=0;
			// Starts rush mode: target 5000, all timers and bonus time cleared, and start_timer
			// raised.
			Rush.target = 5000;
			GameCanvas.Rush_Mode_Method();
			timeclick = false;
			start_timer = true;
			Candy_Splash.t3 = 0;
			Candy_Splash.t4 = 0;
			Candy_Splash.td = 0;
			Rush.bonustime = 0;
		}else if (touchX >= GameCanvas.screenW*0.17 && touchX <= GameCanvas.screenW*0.32 && touchY > GameCanvas.GameHeight*0.89 && touchY <= GameCanvas.GameHeight) {
			aboutclick = true;
			touchX=0;
			touchY=0;
		}else if (touchX >= GameCanvas.screenW*0.33 && touchX <= GameCanvas.screenW*0.48 && touchY >= GameCanvas.GameHeight*0.89 && touchY <= GameCanvas.GameHeight) {
			helpclick = true;
			touchX=0;
			touchY=0;
		}else if (touchX >= GameCanvas.screenW*0.49 && touchX <= GameCanvas.screenW*0.64 && touchY >= GameCanvas.GameHeight*0.89 && touchY <= GameCanvas.GameHeight) {
			cf[2] = 0;
			Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse(Defaultdata.defaultUrl));
	           context.startActivity(viewIntent); 
				   
		}
		if (touchX >= GameCanvas.screenW*0.65 && touchX <= GameCanvas.screenW*0.8 && touchY >= GameCanvas.GameHeight*0.89 && touchY <= GameCanvas.GameHeight) {
			cf[3] = 0;			
			highscoreclick = true;
			touchX=0;
			touchY=0;
			GameCanvas.Score_Thread();
		}
		}
	}
	
	/**
	 * The bitmap holds two frames side by side; frame selects which half is copied, so with a 400
	 * px wide sheet frame 1 reads x 200 to 400.
	 */
	public void draw_button(Canvas can, float x,float y,float x1,float y1,int frame,Bitmap bitmap)
	{
		Rect src = new Rect((int)(frame*bitmap.getWidth()/2), 0, (int)(frame*bitmap.getWidth()/2)+bitmap.getWidth()/2, bitmap.getHeight());
		Rect dst = new Rect((int)x, (int)y, (int)x1, (int)y1);
		can.drawBitmap(bitmap, src, dst, GameCanvas.p);
	}
	
	/**
	 * Changes the paint's size in steps of 0.1 and returns the final size: it shrinks while the
	 * text is wider than 90% of the given width, otherwise it grows while the text is narrower
	 * than 80%. With 600 passed, the text ends up about 480 to 540 wide.
	 */
	private float resizetext(float fontsize,float screenWidth,Paint paint,String text){
		if(paint.measureText(text)> screenWidth*0.9) {
			while (paint.measureText(text)> screenWidth*0.9) {
				fontsize = (float) (fontsize -0.1);
				paint.setTextSize(fontsize);
			}
			return fontsize;
		}
		if(paint.measureText(text)< screenWidth*0.8)
			while(paint.measureText(text)< screenWidth*0.8){
				fontsize = (float) (fontsize +0.1);
				paint.setTextSize(fontsize);
			}
		return fontsize;		
	}
	
	public void draw_info(Canvas canvas,float x, float y, float x1,float y1,int frame)
	{
		// Same slicing as draw_button, but across four equal frames.
		Rect src = new Rect((int)(frame*Load_Bitmap.helpb.getWidth()/4), 0, (int)(frame*Load_Bitmap.helpb.getWidth()/4)+Load_Bitmap.helpb.getWidth()/4, Load_Bitmap.helpb.getHeight());
		Rect dst = new Rect((int)x, (int)y, (int)x1, (int)y1);
		canvas.drawBitmap(Load_Bitmap.helpb, src, dst, GameCanvas.p);		
	}
}
