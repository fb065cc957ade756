/*
 * Draws the leaderboard screen and handles taps on its three tabs labelled Day, WEEK and MONTH.
 * dispflag (0, 1 or 2) selects whether GameCanvas.list1, list2 or list3 is drawn, and buttonFrames
 * marks the chosen tab with sprite frame 1; click keeps the two in step. Each list is flat, three
 * entries per row (name, score, country), with XMLParser.Arrlen rows. Any exception while drawing
 * rows is swallowed, so rows already drawn stay and the tabs and headings are still drawn.
 */
package tg.candypopdelux;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

public class ScoreDisplay {
	/**
	 * One frame index per tab, 1 for the selected tab; the first tab (dispflag 0) starts selected.
	 */
	static int buttonFrames[] = {1, 0, 0};
	static int dispflag = 0;
	
	public static void Score_Canvas(Canvas scr){
				
		scr.drawBitmap(Load_Bitmap.background[GameCanvas.rbg], 0, 0, GameCanvas.p);
		GameCanvas.p.setTextSize(GameCanvas.screenH/28.0F);
		
		GameCanvas.scorep.setTextSize(GameCanvas.screenH/30.0F);
		
		// Running vertical offset: row i sits at 0.3·screenH plus i·0.064·screenH, e.g. 300, 364
		// and 428 on a 1000px-high screen.
		float spt = 0;
		try
		{
			if(GameCanvas.list1.get(0) != "NA")
			{					
				if(dispflag == 0){
					for(int i=0;i<XMLParser.Arrlen;i++){
						// Columns are centred on 21%, 49% and 77% of the screen width, the same
						// centres as the tabs and headings; the centring width is measured with
						// GameCanvas.p, sized at screenH/28 above.
						scr.drawText(""+GameCanvas.list1.get(i*3), (float) (GameCanvas.screenW*0.21 - GameCanvas.p.measureText(GameCanvas.list1.get(i*3))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list1.get(i*3+1), (float) (GameCanvas.screenW*0.49 - GameCanvas.p.measureText(GameCanvas.list1.get(i*3+1))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list1.get(i*3+2), (float) (GameCanvas.screenW*0.77 - GameCanvas.p.measureText(GameCanvas.list1.get(i*3+2))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						spt = (float) (spt + GameCanvas.screenH*0.064);			 
					}
				}
				else if(dispflag == 1){
					for(int i=0;i<XMLParser.Arrlen;i++){
						scr.drawText(""+GameCanvas.list2.get(i*3), (float) (GameCanvas.screenW*0.21 - GameCanvas.p.measureText(GameCanvas.list2.get(i*3))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list2.get(i*3+1), (float) (GameCanvas.screenW*0.49 - GameCanvas.p.measureText(GameCanvas.list2.get(i*3+1))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list2.get(i*3+2), (float) (GameCanvas.screenW*0.77 - GameCanvas.p.measureText(GameCanvas.list2.get(i*3+2))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						spt = (float) (spt + GameCanvas.screenH*0.064);
					}					
				}
				else if(dispflag == 2){
					for(int i=0;i<XMLParser.Arrlen;i++){
						scr.drawText(""+GameCanvas.list3.get(i*3), (float) (GameCanvas.screenW*0.21 - GameCanvas.p.measureText(GameCanvas.list3.get(i*3))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list3.get(i*3+1), (float) (GameCanvas.screenW*0.49 - GameCanvas.p.measureText(GameCanvas.list3.get(i*3+1))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						scr.drawText(""+GameCanvas.list3.get(i*3+2), (float) (GameCanvas.screenW*0.77 - GameCanvas.p.measureText(GameCanvas.list3.get(i*3+2))/2), (float) (GameCanvas.screenH*0.3 + spt), GameCanvas.scorep);
						spt = (float) (spt + GameCanvas.screenH*0.064);				 
					}					
				}	
			}
		}
		catch(Exception ex){
			
		}	
				
		// Restores the larger size for the headings drawn below.
		GameCanvas.scorep.setTextSize(GameCanvas.screenH/28.0F);
		
			// Each tab spans 27% of the width, starting at 8%, 36% and 64%, between 10% and 20% of
			// the height; click tests the same rectangles.
			Button_Rect(scr, 0.08f*GameCanvas.screenW, 0.1f*GameCanvas.screenH, 0.35f*GameCanvas.screenW, 0.2f*GameCanvas.screenH, buttonFrames[0]);
			Button_Rect(scr, 0.36f*GameCanvas.screenW, 0.1f*GameCanvas.screenH, 0.63f*GameCanvas.screenW, 0.2f*GameCanvas.screenH, buttonFrames[1]);
			Button_Rect(scr, 0.64f*GameCanvas.screenW, 0.1f*GameCanvas.screenH, 0.91f*GameCanvas.screenW, 0.2f*GameCanvas.screenH, buttonFrames[2]);
		
			// Tab labels are white and column headings black; scorep is left white, which is the
			// colour the rows use on the next frame.
			GameCanvas.scorep.setColor(Color.WHITE);
			scr.drawText("Day", (GameCanvas.screenW*0.21f - GameCanvas.p.measureText("Day")/2f), GameCanvas.screenH*0.16f, GameCanvas.scorep);
			scr.drawText("WEEK", (GameCanvas.screenW*0.49f - GameCanvas.p.measureText("WEEK")/2f), GameCanvas.screenH*0.16f, GameCanvas.scorep);
			scr.drawText("MONTH", (GameCanvas.screenW*0.77f - GameCanvas.p.measureText("MONTH")/2f), GameCanvas.screenH*0.16f, GameCanvas.scorep);
			GameCanvas.scorep.setColor(Color.BLACK);
			scr.drawText("NAME", (GameCanvas.screenW*0.21f - GameCanvas.p.measureText("NAME")/2f), GameCanvas.screenH*0.25f, GameCanvas.scorep);
			scr.drawText("SCORE", (GameCanvas.screenW*0.49f - GameCanvas.p.measureText("SCORE")/2f), GameCanvas.screenH*0.25f, GameCanvas.scorep);
			scr.drawText("COUNTRY", (GameCanvas.screenW*0.77f - GameCanvas.p.measureText("COUNTRY")/2f), GameCanvas.screenH*0.25f, GameCanvas.scorep);
			GameCanvas.scorep.setColor(Color.WHITE);
	}	
	
	public static boolean onTouchEvent(MotionEvent me){

		switch(me.getAction()){
			case MotionEvent.ACTION_DOWN:		   
				// Coordinates are truncated to whole pixels before the hit test.
				final float mx=(int)me.getX();
				final float my=(int)me.getY();
				 
				click(mx,my);
				break;
		}	
		return true;		 
	}
	
	private static void Button_Rect(Canvas g,float left, float top, float right, float bottom, int frame)
	{
		Rect src = new Rect(((Load_Bitmap.scoreb.getWidth()*frame)/2), 0,  (((Load_Bitmap.scoreb.getWidth()*frame)/2)+(Load_Bitmap.scoreb.getWidth()/2)),Load_Bitmap.scoreb.getHeight());
		Rect targ = new Rect((int)left, (int)top,(int)right, (int)bottom);
		g.drawBitmap(Load_Bitmap.scoreb, src, targ, GameCanvas.p);
	}
	
	private static void click(float mx, float my){
		// The three tests are separate ifs, but the rectangles do not overlap, so at most one
		// matches; a tap outside all of them keeps the current tab.
		if(mx >= 0.08*GameCanvas.screenW && mx <= 0.35*GameCanvas.screenW && my >= 0.1*GameCanvas.screenH && my <= 0.2*GameCanvas.screenH)
		{
			dispflag = 0;
			buttonFrames[0] = 1; buttonFrames[1] = 0; buttonFrames[2] = 0;
		}
		if(mx >= 0.36*GameCanvas.screenW && mx <= 0.63*GameCanvas.screenW && my >= 0.1*GameCanvas.screenH && my <= 0.2*GameCanvas.screenH)
		{
			dispflag = 1;
			buttonFrames[0] = 0; buttonFrames[1] = 1; buttonFrames[2] = 0;
		}
		if(mx >= 0.64*GameCanvas.screenW && mx <= 0.91*GameCanvas.screenW && my >= 0.1*GameCanvas.screenH && my <= 0.2*GameCanvas.screenH)
		{
			dispflag = 2;
			buttonFrames[0] = 0; buttonFrames[1] = 0; buttonFrames[2] = 1;
		}
	}
}
