/*
 * Draws the pause overlay over the game and handles its two buttons, Resume and home. Touch
 * handling is split across two events: ACTION_DOWN stores the point and click marks the button
 * under it as pressed, then ACTION_UP runs buttonclick, which tests the stored point again and
 * acts. paused_Canvas reads resumeFrame and homeFrame to pick each button's sprite frame and to
 * shrink its label while pressed. When GameCanvas.sydalia_2 is set, resuming also adds the paused
 * interval to Candy_Splash.td and going home resets the Rush fields and lists; otherwise going
 * home clears the level scores.
 */
package tg.candypopdelux;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import sydalia.Rush;

public class Paused{

/**
 * Shared static paint, used for the dimming rectangle and then for the blue fill of the title.
 */
public static Paint ppaint = new Paint();
/**
 * Static paint that strokes black outlines behind the text; draw_button also uses it to draw the
 * button bitmaps.
 */
public static Paint stpaint = new Paint();
/**
 * Fills the white button labels drawn on top of the stpaint outlines.
 */
Paint withoutStroke = new Paint();

int touchX;
int touchY;
/**
 * 0 draws a button's normal frame and 1 its pressed frame; click sets 1, and only a release inside
 * the same button sets it back to 0.
 */
int resumeFrame = 0, homeFrame = 0;
float pressOffset = 0;

	public void paused_Canvas(Canvas scr){
		
	    	ppaint.setColor(Color.BLACK);
		// Alpha 175 of 255 leaves the game visible but darkened behind the menu.
		ppaint.setAlpha(175);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		
		RectF bg_outline = new RectF(0, 0, GameCanvas.screenW, GameCanvas.GameHeight);
		scr.drawRect(bg_outline, ppaint);
		
		// pressed buttons draw their label slightly smaller
		pressOffset = (float) (GameCanvas.screenH*0.005);
		
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
	    	stpaint.setTypeface(GameCanvas.buttonfont);
	    	
	    	withoutStroke.setColor(Color.WHITE);
	    	ppaint.setColor(Color.rgb(0, 175, 233));		
	    	ppaint.setTypeface(GameCanvas.buttonfont);
	    	stpaint.setColor(Color.BLACK);
	  		
	  		withoutStroke.setAntiAlias(true);
	  		withoutStroke.setSubpixelText(true);
	  		withoutStroke.setTypeface(GameCanvas.buttonfont);
	  		
	  		stpaint.setTextSize(GameCanvas.pauseb);
	  		// The fitted size is written back into pauseb, so each frame starts from the previous
	  		// result; on a 1000px-wide screen the Resume label is fitted to a 400px width.
	  		GameCanvas.pauseb = resizetext(GameCanvas.pauseb, (float) (GameCanvas.screenW*0.40), stpaint, GameCanvas.newctx.getString(R.string.Resume));
	  		// The title is drawn 3% of screen width larger than the button labels, e.g. 30px more
	  		// on a 1000px-wide screen.
	  		stpaint.setTextSize((float) (GameCanvas.pauseb + GameCanvas.screenW*0.03));
	  		ppaint.setTextSize((float) (GameCanvas.pauseb + GameCanvas.screenW*0.03));	  		
	  		withoutStroke.setTextSize((float) (GameCanvas.pauseb + GameCanvas.screenW*0.03));
	  		
	  		// Outline first, then the fill at the same point, so the black stroke shows as a
	  		// border; x = screenW/2 minus half the text width centres it.
	  		scr.drawText(GameCanvas.newctx.getString(R.string.Paused), (GameCanvas.screenW/2f-stpaint.measureText(GameCanvas.newctx.getString(R.string.Paused))/2f), (float) (GameCanvas.screenH*0.37), stpaint);
			scr.drawText(GameCanvas.newctx.getString(R.string.Paused), (GameCanvas.screenW/2f-ppaint.measureText(GameCanvas.newctx.getString(R.string.Paused))/2f), (float) (GameCanvas.screenH*0.37), ppaint);				
			
	  		stpaint.setTextSize(GameCanvas.pauseb);
			withoutStroke.setTextSize(GameCanvas.pauseb);			
	  		// The Resume button spans 25–75% of the width and 45–58% of the height, and its label
	  		// baseline sits at 52.5%; click tests the same rectangle.
	  		draw_button(scr,  (float) (0.25*GameCanvas.screenW),  (float) (0.45*GameCanvas.screenH), (float) (0.75*GameCanvas.screenW),  (float) (0.58*GameCanvas.screenH), resumeFrame, Load_Bitmap.mbutton);
	  		if(resumeFrame == 0)
	  		{
	  			scr.drawText(GameCanvas.newctx.getString(R.string.Resume), (GameCanvas.screenW/2f-stpaint.measureText(GameCanvas.newctx.getString(R.string.Resume))/2f), (float) (GameCanvas.screenH*0.525), stpaint);
				scr.drawText(GameCanvas.newctx.getString(R.string.Resume), (GameCanvas.screenW/2f-withoutStroke.measureText(GameCanvas.newctx.getString(R.string.Resume))/2f), (float) (GameCanvas.screenH*0.525), withoutStroke);				
	  		}
	  		else
	  		{
				// Both paints shrink while pressed and are restored afterwards, so the home label
				// below starts from the unpressed pauseb.
				stpaint.setTextSize(GameCanvas.pauseb-pressOffset);
				withoutStroke.setTextSize(GameCanvas.pauseb-pressOffset);	
				
				scr.drawText(GameCanvas.newctx.getString(R.string.Resume), (GameCanvas.screenW/2f-stpaint.measureText(GameCanvas.newctx.getString(R.string.Resume))/2f), (float) (GameCanvas.screenH*0.525), stpaint);
				scr.drawText(GameCanvas.newctx.getString(R.string.Resume), (GameCanvas.screenW/2f-withoutStroke.measureText(GameCanvas.newctx.getString(R.string.Resume))/2f), (float) (GameCanvas.screenH*0.525), withoutStroke);
				
				stpaint.setTextSize(GameCanvas.pauseb);
				withoutStroke.setTextSize(GameCanvas.pauseb);
	  		}
	  		
		    draw_button(scr,  (float) (0.25*GameCanvas.screenW),  (float) (0.63*GameCanvas.screenH), (float) (0.75*GameCanvas.screenW),  (float) (0.76*GameCanvas.screenH), homeFrame, Load_Bitmap.mbutton);
	  		if(homeFrame== 0)
	  		{
	  			scr.drawText(GameCanvas.newctx.getString(R.string.home), (GameCanvas.screenW/2f-stpaint.measureText(GameCanvas.newctx.getString(R.string.home))/2f), (float) (GameCanvas.screenH*0.705), stpaint);
				scr.drawText(GameCanvas.newctx.getString(R.string.home), (GameCanvas.screenW/2f-withoutStroke.measureText(GameCanvas.newctx.getString(R.string.home))/2f), (float) (GameCanvas.screenH*0.705), withoutStroke);				
	  		}
	  		else
	  		{
				stpaint.setTextSize(GameCanvas.pauseb-pressOffset);
				withoutStroke.setTextSize(GameCanvas.pauseb-pressOffset);	
				
				scr.drawText(GameCanvas.newctx.getString(R.string.home), (GameCanvas.screenW/2f-stpaint.measureText(GameCanvas.newctx.getString(R.string.home))/2f), (float) (GameCanvas.screenH*0.705), stpaint);
				scr.drawText(GameCanvas.newctx.getString(R.string.home), (GameCanvas.screenW/2f-withoutStroke.measureText(GameCanvas.newctx.getString(R.string.home))/2f), (float) (GameCanvas.screenH*0.705), withoutStroke);				
				
				stpaint.setTextSize(GameCanvas.pauseb);
				withoutStroke.setTextSize(GameCanvas.pauseb);
	  		}	      
	}
	
	public boolean onTouchEvent(MotionEvent me){

			  // ACTION_MOVE is not handled, so sliding off a button leaves it pressed until the
			  // release is tested.
			  switch(me.getAction()){
			  	case MotionEvent.ACTION_DOWN:		 
				   touchX=(int)me.getX();
				   touchY=(int)me.getY();
				   
				   click();
				 
				break;
			  	
			  	case MotionEvent.ACTION_UP:
			  		buttonclick();
			  		 
			  break;
			  }

		
		return true;		 
	}
	
	public void click(){		
		// The rectangles do not overlap, so one touch can press at most one button.
		if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.45*GameCanvas.screenH && touchY <= 0.58*GameCanvas.screenH)
			resumeFrame = 1;
		else if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.63*GameCanvas.screenH && touchY <= 0.76*GameCanvas.screenH)
			homeFrame = 1;
	}
	
	public void buttonclick(){
		if(GameCanvas.sydalia_2)
		{
			if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.45*GameCanvas.screenH && touchY <= 0.58*GameCanvas.screenH){
			
				GameCanvas.gamepause = false;
			
				touchX = 0;touchY = 0;
				
				// add the paused interval to the elapsed rush time
				Candy_Splash.t4 = System.currentTimeMillis();
				// The millisecond gap is divided by 1000 to give seconds, e.g. a 3000 ms pause
				// adds 3 to td.
				Candy_Splash.td = (Candy_Splash.t4 - Candy_Splash.t3  ) / 1000 + Candy_Splash.td;
				// Zeroing both times leaves nothing for a later resume to add again.
				Candy_Splash.t3 = 0;
				Candy_Splash.t4 = 0;
				
				System.out.println("td:" + Candy_Splash.td / 1000);
				
				resumeFrame = 0;
			}
			else if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.63*GameCanvas.screenH && touchY <= 0.76*GameCanvas.screenH){
			
				// Resetting the stored point to (0, 0), outside both buttons, keeps a later
				// ACTION_UP without a fresh ACTION_DOWN from firing the button again.
				touchX = 0;touchY = 0;
				
				GameCanvas.main = true;
				GameCanvas.gamepause = false;
				
				// Going home from this mode puts Rush back to score 0 at level 1, clears its
				// animation flags and six lists, and clears sydalia_2 so the next pause takes the
				// other branch.
				Rush.score = 0;
				Rush.Rush_Level = 1;
				GameCanvas.sydalia_2 = false;
				Explode.isReadyToAnimate = false;
				Rush.downanim = false;
				Rush.animover = false;
				Rush.anim = false;
				Rush.levelup = false;
				
				Rush.Down_bitmap.clear();
				Rush.Down_X_Pos.clear();
				Rush.Down_Y_Pos.clear();
				Rush.X_Pos.clear();
				Rush.Y_Pos.clear();
				Rush.bitmap.clear();			
				
				homeFrame = 0;
			}
		}
		else
		{
			if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.45*GameCanvas.screenH && touchY <= 0.58*GameCanvas.screenH){
			
				GameCanvas.gamepause = false;
			
				touchX = 0;touchY = 0;
				
				resumeFrame = 0;
			}
			else if(touchX >= 0.25*GameCanvas.screenW && touchX <= 0.75*GameCanvas.screenW && touchY>= 0.63*GameCanvas.screenH && touchY <= 0.76*GameCanvas.screenH){
			
				touchX = 0;touchY = 0;
				
				GameCanvas.main = true;
				GameCanvas.gamepause = false;
				
				// Outside the sydalia_2 mode, going home clears only the level and temporary
				// scores.
				GameCanvas.levelscore = 0;
				GameCanvas.tempscore = 0;
				
				Explode.isReadyToAnimate = false;
					
				homeFrame = 0;
			}	
		}
	}
	
	// Changes the text size until the text takes 80% to 90% of the given width
	private float resizetext(float t_size, float width, Paint cpaint, String text)
	{
		// Steps of 0.1 are applied to cpaint itself, so the caller's paint keeps the fitted size;
		// text measuring 500px against a width of 400 shrinks until it measures at most 360.
		if(cpaint.measureText(text) > width*0.9){		
			while(cpaint.measureText(text) > width*0.9)
			{
				t_size = (float)(t_size - 0.1);		
				cpaint.setTextSize(t_size);
			}
		}
		else if(cpaint.measureText(text) < width*0.8){		
			while(cpaint.measureText(text) < width*0.8)
			{
				t_size = (float)(t_size + 0.1);		
				cpaint.setTextSize(t_size);			
			}
		}
		// A size whose text already lies inside the band comes back unchanged.
		return t_size;		
		
	}
	
	public static void draw_button(Canvas g, float left, float top, float right, float bottom, int frame, Bitmap bit)
	{
		// The bitmap holds two frames side by side: frame 0 takes the left half and frame 1 the
		// right half, e.g. source x 0–100 or 100–200 for a 200px-wide sheet, stretched into the
		// target rectangle.
		Rect src = new Rect(((bit.getWidth()*frame)/2), 0,  (((bit.getWidth()*frame)/2)+(bit.getWidth()/2)),bit.getHeight());
		Rect targ = new Rect((int)left, (int)top,(int)right, (int)bottom);
		g.drawBitmap(bit, src, targ, stpaint);
		
	}
}
