/*
 * Draws the level-select screen and turns touches on it into a chosen level or a page change.
 * Level_Canvas draws 20 buttons for the page held in the static flag. They are numbered from
 * flag*20+1 and unlocked up to Candy_Splash.maingamelevel, with page digits and arrow sprites
 * whose frames come from cfn and cfb. On ACTION_DOWN, onTouchEvent stores the touch position;
 * click shows the arrows' pressed frames and Get_Level tests the grid. On ACTION_UP, buttonclick
 * uses that same stored position to change the page.
 */
package tg.candypopdelux;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

/**
 * Level-select screen: five pages chosen by flag. Each page draws a 5-row by 4-column grid of
 * level buttons, prev/next arrows and a page indicator.
 */
public class LevelPage {

	public  static  int flag = 0; // variable declare to keep track for pages
	public static boolean isopen = false; // variable declare for to know that is page is open or not
	static int array[] = new int[100];
	/**
	 * Position of the last ACTION_DOWN, truncated to whole pixels; ACTION_UP reuses it instead of
	 * reading its own coordinates.
	 */
	float lx,ly;
	Paint withoutStroke = new Paint();
	/**
	 * Frame index for the next arrow: 0 idle, 1 pressed.
	 */
	int cfn = 0;
	/**
	 * Frame index for the prev arrow, inverted: 1 idle, 0 pressed.
	 */
	int cfb = 1;
	/**
	 * Level number of the cell being drawn; reset to flag*20 at the start of each frame.
	 */
	int lcounter = 0;
	
	 /**
	  * Raises maingamelevel to the current gameLevel so it holds the highest level reached, which
	  * decides which buttons are unlocked.
	  */
	 public void getLevelNo()
	{
		if(Candy_Splash.gameLevel>=Candy_Splash.maingamelevel)
		 {
			  Candy_Splash.maingamelevel = Candy_Splash.gameLevel;  // if gamelevel is greater then the maingame than copy that level into the maingamelevel.
		 }
		
		withoutStroke.setAntiAlias(true);								// approach to set Anti-Aliase.
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
	}
	
	 public void Level_Canvas(Canvas canvas)		// This function used for to draw the levelpage on the canvas.
	{
		
		getLevelNo();
		 GameCanvas.p.setAntiAlias(true);
		 GameCanvas.Image_Rect(0, 0, GameCanvas.screenW, GameCanvas.GameHeight, canvas, Load_Bitmap.levelbg);
		
		 int tempcount = 0;
		withoutStroke.setColor(Color.BLACK);
		withoutStroke.setTextSize(GameCanvas.GameHeight/20);
		 GameCanvas.p.setTypeface(Typeface.DEFAULT_BOLD);
		 lcounter = flag*20;
	
		 getLevelNo();
		for(int i =0;i<5;i++)
		{
			for(int j = 0 ;j<4;j++)
			{
				tempcount++;
				// Only the unlocked branch advances lcounter, so once one cell is locked every
				// later cell on the page is too. Example: maingamelevel 23 on page 1 starts at 20,
				// unlocks 21 to 23 and locks the other 17.
				if(lcounter < Candy_Splash.maingamelevel)
				{
					 // Column j starts at x = 0.26*j*screenW and is 0.2*screenW wide; row i starts
					 // at y = (0.1 + 0.15*i)*GameHeight and is 0.15*GameHeight tall.
					 GameCanvas.Image_Rect(j*0.06f* GameCanvas.screenW+ j*0.2f* GameCanvas.screenW, 0.1f *  GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight, j*0.06f* GameCanvas.screenW + j*0.2f* GameCanvas.screenW + 0.2f* GameCanvas.screenW, 0.1f * GameCanvas.GameHeight + 0.15f*GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight, canvas, Load_Bitmap.unlockbutton);
					canvas.drawText(String.valueOf(lcounter+1), 0.2f*GameCanvas.screenW * j  +  j*0.06f*GameCanvas.screenW +0.2f*GameCanvas.screenW/2 - withoutStroke.measureText(String.valueOf(lcounter+1))/2, 0.1f*GameCanvas.GameHeight+i*0.15f*GameCanvas.GameHeight + 0.09f*GameCanvas.GameHeight, withoutStroke);
					lcounter ++;
				}
				else
				{
					 GameCanvas.Image_Rect(j*0.06f* GameCanvas.screenW+ j*0.2f* GameCanvas.screenW, 0.1f *  GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight, j*0.06f* GameCanvas.screenW + j*0.2f* GameCanvas.screenW + 0.2f* GameCanvas.screenW, 0.1f * GameCanvas.GameHeight + 0.15f*GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight, canvas, Load_Bitmap.lockbutton);
					// Lock icon inset by 0.05*screenW and 0.04*GameHeight inside the button.
					GameCanvas.Image_Rect(j*0.06f* GameCanvas.screenW + j*0.2f* GameCanvas.screenW + 0.05f* GameCanvas.screenW, 0.1f *  GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight + 0.04f *  GameCanvas.GameHeight, j*0.06f* GameCanvas.screenW+ 0.2f* GameCanvas.screenW + j*0.2f* GameCanvas.screenW -  0.05f* GameCanvas.screenW, 0.1f *  GameCanvas.GameHeight + 0.15f*GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight - 0.04f *  GameCanvas.GameHeight, canvas, Load_Bitmap.lock);
				}
			}
		}
		withoutStroke.setTextSize(GameCanvas.GameHeight/15);

		for(int i =1;i<=5;i++)
		{
			// Page digits sit 0.1*screenW apart starting at 0.275*screenW; only the current page's
			// digit is red.
			if(i == flag+1)
			{
				withoutStroke.setColor(Color.RED);
				canvas.drawText(""+i, (0.275f*GameCanvas.screenW + (i-1)*0.1f*GameCanvas.screenW), (float)(0.97*GameCanvas.GameHeight), withoutStroke);
			}
			else
			{
				withoutStroke.setColor(Color.BLACK);
				canvas.drawText(""+i, (0.275f*GameCanvas.screenW + (i-1)*0.1f*GameCanvas.screenW), (float)(0.97*GameCanvas.GameHeight), withoutStroke);	
			}
		}

		// The next sprite holds two frames side by side, and cfn picks the left or right half.
		Rect src = new Rect(cfn*Load_Bitmap.next.getWidth()/2, 0, cfn*Load_Bitmap.next.getWidth()/2 + Load_Bitmap.next.getWidth()/2, Load_Bitmap.next.getHeight());
		Rect dst = new Rect((int)(0.8f*GameCanvas.screenW), (int)(0.9*GameCanvas.GameHeight), (int)(GameCanvas.screenW), (int)(GameCanvas.GameHeight));		
		canvas.drawBitmap(Load_Bitmap.next,src,dst,null);

		// cfb selects the frame for the prev arrow at the bottom-left corner.
		Rect src1 = new Rect(cfb*Load_Bitmap.next.getWidth()/2, 0, cfb*Load_Bitmap.next.getWidth()/2 + Load_Bitmap.next.getWidth()/2, Load_Bitmap.next.getHeight());
		Rect dst1 = new Rect(0, (int)(0.9*GameCanvas.GameHeight), (int)(0.2*GameCanvas.screenW),(int) (GameCanvas.GameHeight));		
		canvas.drawBitmap(Load_Bitmap.prev,src1,dst1,null);
	}
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lx = (int)event.getX();
			ly = (int)event.getY();
			click();
			Get_Level();
			break;

		// Page changes happen on release, using the coordinates stored at ACTION_DOWN.
		case MotionEvent.ACTION_UP:
			try
			{
				buttonclick();
			}catch(Exception e){
				
			}
			break;

		}
		// Returning true consumes every event, so the release reaches this handler too.
		return true;
	}
	
	private void buttonclick() {
		// Prev arrow area: x in (0, 0.2*screenW], y in (0.9*GameHeight, GameHeight]; stepping back
		// from page 0 wraps to 4.
		if( lx > 0 && lx <=(int)(0.2*GameCanvas.screenW) &&  ly > 0.9*GameCanvas.GameHeight && ly <= GameCanvas.GameHeight)
		{
			flag --;
			cfb = 1;
			if(flag<0)
				flag = 4;

		}
		// Next arrow area mirrors it at the right edge; stepping past page 4 wraps to 0.
		if( lx > 0.8*GameCanvas.screenW && lx <=GameCanvas.screenW &&  ly > 0.9*GameCanvas.GameHeight && ly <= GameCanvas.GameHeight)
		{
			cfn = 0;
			flag ++;
			if(flag>4)
				flag = 0;
		}
	}
	
	/**
	 * Shows the pressed frame while the finger is down; buttonclick restores the idle frame on
	 * release.
	 */
	private void click() {
		if( lx > 0 && lx <=(int)(0.2*GameCanvas.screenW) &&  ly > 0.9*GameCanvas.GameHeight && ly <= GameCanvas.GameHeight)
		{
			cfb = 0;

		}
		if( lx > 0.8*GameCanvas.screenW && lx <=GameCanvas.screenW &&  ly > 0.9*GameCanvas.GameHeight && ly <= GameCanvas.GameHeight)
		{
			cfn = 1;
		}
	}
	private void Get_Level() {
		// levelcount follows each cell's level number in the same row-major order as Level_Canvas.
		// Example: page 2, row 1, column 2 gives 41 + 1*4 + 2 = 47.
		int levelcount = flag*20  + 1;
		for(int i =0;i<5;i++)
		{
			for(int j = 0 ;j<4;j++)
			{
				// A hit counts only if that level is not above maingamelevel; locked cells still
				// advance levelcount in the else branch.
				if(lx >= j*0.06f*GameCanvas.screenW+ j*0.2f*GameCanvas.screenW && lx <= j*0.06f*GameCanvas.screenW + j*0.2f*GameCanvas.screenW + 0.2f*GameCanvas.screenW && 
						ly >= 0.1f * GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight && ly <= 0.1f * GameCanvas.GameHeight + 0.15f*GameCanvas.GameHeight + i*0.15f*GameCanvas.GameHeight && (levelcount) <=Candy_Splash.maingamelevel )
				{
					 Candy_Splash.gameLevel = levelcount;
					 GameCanvas.isLevelPageOpen = false;
					levelcount = 0;
					isopen = true;
				}
				else
					levelcount++;
			}
		}
	}
}
