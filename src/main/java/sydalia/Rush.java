/*
 * Runs the timed rush mode of a 13-by-9 candy grid held in GameCanvas.temparray. Each frame,
 * Rush_canvas draws the background and calls Game_play, which slides a new board in, draws the
 * settled grid, or drops the old board off screen after a level up. Touches on the settled grid go
 * to Explode; Game_Update then clears the exploded cells, adds the score, slides candies down and
 * sideways, and checks for a level up. Static flags shared with GameCanvas, Mainpage and Explode
 * set the order: animover starts play, downanim marks the fall, and anim asks
 * GameCanvas.Rush_Mode_Method for a new board.
 */
package sydalia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import tg.candypopdelux.Animation;
import tg.candypopdelux.Candy_Splash;
import tg.candypopdelux.Display_Score;
import tg.candypopdelux.Explode;
import tg.candypopdelux.GameCanvas;
import tg.candypopdelux.Load_Bitmap;
import tg.candypopdelux.Mainpage;
import tg.candypopdelux.NoExplode;
import tg.candypopdelux.Paused;
import tg.candypopdelux.Popup_touch;
import tg.candypopdelux.R;
import tg.candypopdelux.Score;
import tg.candypopdelux.ScoreDisplay;
import tg.candypopdelux.SoundManager;

public class Rush 
{
	Explode expobj = new Explode();
	Animation animobj = new Animation();
	ScoreDisplay scoreDisplay = new ScoreDisplay();
	Score scoreobj = new Score();
	Popup_touch popobj = new Popup_touch();
	NoExplode noExplode = new NoExplode();
	Paused pobj = new Paused();
	
	/**
	 * Static, so level, score and target are shared by every Rush instance and read by other
	 * classes. The target starts at 5000 and is raised by Level_Up.
	 */
	public static int Rush_Level = 1,score = 0,target = 5000,prevlevelscore;
	Bitmap rotatedBitmap;
	GameCanvas Gameobj;
	/**
	 * Seconds left over from the previous level, added to the next level's time allowance and
	 * shown as "+N Sec" while a board is sliding in.
	 */
	public static long bonustime=0;
	/**
	 * animover is true once the slide-in has finished and play is live. downanim is true while the
	 * old board falls. anim asks for a refill. levelup keeps the banner on screen.
	 */
	public static boolean levelup=false,animover=false,downanim=false,anim=false,Retry=false;
	
	//Coordinate of each candy sliding in from the left
	 public static ArrayList<Float> X_Pos = new ArrayList<Float>();
	 public static ArrayList<Float> Y_Pos = new ArrayList<Float>();
	 public static ArrayList<Bitmap> bitmap = new ArrayList<Bitmap>();
	 //left
	 public static ArrayList<Float> X_Posl = new ArrayList<Float>();
	 public static ArrayList<Float> Y_Posl = new ArrayList<Float>();
	 public static ArrayList<Bitmap> bitmapl = new ArrayList<Bitmap>();
	 //Candies falling off the grid on level up
	 public static ArrayList<Float> Down_X_Pos = new ArrayList<Float>();
	 public static ArrayList<Float> Down_Y_Pos = new ArrayList<Float>();
	 public static ArrayList<Bitmap> Down_bitmap = new ArrayList<Bitmap>();
	 //Touch position relative to the grid
	 float touchX,touchY;
	 /**
	  * Besides driving the slide-in, animvar keeps the last x position set by rightanim, so a
	  * nonzero value tells Game_play that the slide-in lists still need clearing.
	  */
	 float animvar = 0,downvar = 0 ;
	 Paint timep=new Paint();
	 /**
	  * Text growth and opacity of the "LEVEL UP" banner. They are reset to 0 and 255 when the
	  * banner ends.
	  */
	 float width=0,alpha=255;
	 float animleft=0;
	 
	 //For making time
	 static long startTime = 0,endTime =0,total = 0;
	 
	 /**
	     * For counting nulls on left side of grid
	     */ 
	    public int null_left;
	    
	    /**
	     * For counting nulls on right side of grid
	     */ 
	    public int null_right;
	    
	    int nullCounter;
	 
	 //Bottommost row 
	 int bottomRow = 12;
	 
	 public int null_arr[] = new int[9];
	 
	public void Rush_canvas(Canvas canvas) 
	{
		canvas.drawBitmap(Load_Bitmap.background[GameCanvas.rbg], 0,0, null);
		Game_play(canvas);
	}
	public void Game_play(Canvas canvas) 
	{
		
		 // The slide-in lists are cleared only on the first settled frame, while animvar is still
		 // nonzero. Zeroing animvar stops the clear from repeating on later frames.
		 if(animover)
		{
		   if(animvar != 0)
		   {
			    Y_Pos.clear();  
				X_Pos.clear();
				bitmap.clear();
				animvar=0;
			
				//left
				Y_Posl.clear();  
				X_Posl.clear();
				bitmapl.clear();
		    }
		   Draw_Candy(canvas);
		  }
		 else
		 {
			 // During the fall the slide-in is not drawn, so the old and new boards never appear
			 // together.
			 if(!downanim)
			 SlideInDraw(canvas);
		 }
		 
	   if(downanim)
		 {
		   Down_Draw(canvas);
		 }
	  
	   // anim is set by Down_anim when the fall ends, and it stays set here until other code
	   // clears it.
	   if(anim)
	   {
		   GameCanvas.Rush_Mode_Method();
		   
	   }
	   
	if (GameCanvas.gamepause) 
	{
		pobj.paused_Canvas(canvas);

	} 
	else if (GameCanvas.islevelfailed)
	{
		popobj.Rush_popup(canvas);
	}
	
	else 
	{
		upper_panel(canvas);
		Game_Update(canvas);
	}     
	    	 if(levelup)
        {
        	GameCanvas.tp.setColor(Color.RED);
    	GameCanvas.tp.setAlpha((int) alpha);
    	GameCanvas.tp.setStrokeWidth(0);

    		// The banner grows by 0.002*screenH per unpaused frame and fades by 1 alpha until its
    		// size reaches screenW/4. Example: with screenH 1000 and screenW 600, the size goes
    		// from 25 by 2 per frame and stops after 63 frames, with alpha at 192.
    		if(  GameCanvas.screenH/40.0F+width <GameCanvas.screenW/4.0F && !GameCanvas.gamepause)
    		{
    			alpha -=1;
    			width =(float) (width +0.002*GameCanvas.screenH); 
    			GameCanvas.tp.setTextSize(GameCanvas.screenH/40.0F+width);
    			canvas.drawText("LEVEL UP", (float) ((float) (0.5*GameCanvas.screenW)-(GameCanvas.tp.measureText("LEVEL UP")/2)), GameCanvas.screenH/2.0F,GameCanvas.tp);
    		}
    		else if(!GameCanvas.gamepause)
    		{
    			levelup= false ;
    			width = 0 ;
    			alpha = 255 ;
    		}
           
        }
    }
	    
	    
	
	    public void Draw_Candy(Canvas canvas) 
	    {
    		// Each non-empty cell is drawn at x = j*ballW + ballW/2 and y = infobar height -
    		// ballW/2 + i*ballH. Level_Up and the touch mapping use the same geometry.
    		for(int i=0;i<13;i++)
    		{
    			for(int j=0;j<9;j++)
    			{
    				if(GameCanvas.temparray[i][j] != -1)
    			     canvas.drawBitmap(Load_Bitmap.arrayOfBitmap[GameCanvas.temparray[i][j]], (j*GameCanvas.ballW)+GameCanvas.ballW/2.0F, (Load_Bitmap.infobar.getHeight()-GameCanvas.ballW/2.0F)+(i*GameCanvas.ballH),null);
    			}
    		}
	}
	    
	 public boolean onTouchEvent(MotionEvent event) 
	 {
    	
    	if(GameCanvas.islevelfailed)
    		popobj.onTouchEvent(event);
    	else if(GameCanvas.gamepause)
		{
			pobj.onTouchEvent(event);
		}
    	
    	else 
    	{
    		//Touch is active only when the candies have slid in completely 
     	if((animover))
     	{
		// Touches are ignored while an explosion is animating, so the grid cannot change
		// mid-animation.
		if(!Explode.isReadyToAnimate)
		{
			 if (event.getAction() == MotionEvent.ACTION_DOWN) 
	        {		
			 // Undoes the half-ball offset used by Draw_Candy. Example: with ballW 80, a touch at
			 // x=300 gives touchX 260 and column 3.
			 touchX=(int)event.getX()-GameCanvas.ballW/2.0F;
	         // Undoes the vertical offset in the same way. Example: with an infobar 100 high and
	         // ballH 80, a touch at y=300 gives touchY 240, which is row 3.
	         touchY=(int)event.getY()-Load_Bitmap.infobar.getHeight()+GameCanvas.ballH/2.0F;
	     	 if(touchX >= 0 && touchY >= 0 && touchX < (GameCanvas.screenW-GameCanvas.ballW) && touchY < (GameCanvas.GameHeight-GameCanvas.ballW))
	    	 {
	          int x=(int) (touchX/GameCanvas.ballW );
	          int y=(int) (touchY/GameCanvas.ballH );
	     	 
	     	  int z = -1;
	     	  if(y < 13)
		      z =	GameCanvas.temparray[y][x];
		      
	     	if(y < 13 && x < 9)
	     	{
		        // Linear cell index passed to Explode along with the candy type z, as
		        // row*9+column. Example: row 3, column 3 gives 30.
		        int ele =  y*9+x;
		        if(GameCanvas.temparray[y][x] !=-1)
		       expobj.expl(z,ele);
		  	}
	      }
	   }
		}
    	 }
    	}
	 		return true ;
	 	} 
	
	public void Game_Update(Canvas canvas) 
	{
		
	  // Explode reports a group of at least two matched cells. Those cells are emptied in
	  // temparray before scoring, and tempCount is reset so the group is counted only once.
	  if(Explode.tempCount >=2) 
	  {
		  if(Mainpage.sound)
		  {
			  
			try {  
				SoundManager.playSound(1, 1); 
			} catch (Exception e) 
			{
			}                        
		  } 
		  for(int i = 0 ; i <13 ; i++)
  		  for(int j = 0 ; j <9 ; j++)
  	      if(Explode.store_explode[i][j] != -1)
  	      GameCanvas.temparray[i][j] = -1;
		  
		
	    scoreobj.score();
		score += Score.localscore;
	 	Explode.tempCount = 0;
		
	  }
	  
	  if(Explode.isReadyToAnimate)
	  {
		  animobj.animation(canvas);
		  Display_Score.score(canvas);
   	  }
	  // Vertical sliding runs before horizontal sliding, because horizontal_slide treats an empty
	  // bottom-row cell as an empty column, which holds only after gravity has been applied.
	  if(GameCanvas.slider_check)
	  {
		  Display_Score.move=0;
		  Display_Score.alpha=255;
		  Display_Score.localscore=0;
		  slider();
		  horizontal_slide();
	  }
	       Level_Up();
	  if(NoExplode.nomatch)
	  {
		  GameCanvas.Rush_Mode_Method();
		  NoExplode.nomatch=false;
	  }
	 
	}
	
	private static int calculateTime() 
	{
	  // The start second is recorded once, on the first call after rightanim sets start_timer, and
	  // only when the slide-in has finished.
	  if(Mainpage.start_timer)
	  if(animover)
	   {
		 startTime = System.currentTimeMillis();
		 startTime = startTime / 1000;
		 System.out.println("t1 called");
		 Mainpage.start_timer = false;
	  }
       // endTime moves on only during live, unpaused play below the target. Otherwise the last
       // value is kept and the shown time holds still.
       if(!GameCanvas.islevelcompleted && !GameCanvas.islevelfailed && !GameCanvas.gamepause)
		   if(score <=target)			 
			if(animover && !downanim)
			 {
			 endTime = System.currentTimeMillis();
			 endTime=endTime / 1000;
	         endTime = endTime - Candy_Splash.td;
	         }
	    
	   if(GameCanvas.islevelfailed)
           {
        	   total = 0;
        	   bonustime=0;
           }
       else if(Rush_Level<=1)
		{
		// Remaining seconds are the carried bonus plus the level allowance (30 at level 1, 15 up
		// to 10, 10 up to 15, then 5) minus the elapsed seconds. Example: level 3 with a bonus of
		// 4 and 7 seconds elapsed gives 4+15-7 = 12.
		total=bonustime+30-(endTime - startTime);
		}
       else if(Rush_Level> 1 && Rush_Level<=10)
		{
		total = bonustime+15-(endTime - startTime);
		}
       else if(Rush_Level>10 && Rush_Level<=15)
  		{
  		total = bonustime+10-(endTime - startTime);
  		}
       else
   		{
   		total = bonustime+5-(endTime - startTime);
   		}
	      
		return (int)total;
		}
	
	public void upper_panel(Canvas canvas) 
	{

		timep.setFilterBitmap(true);
         timep.setAntiAlias(true);
         timep.setSubpixelText(true);
         if(GameCanvas.rbg == 1)
        	 canvas.drawBitmap(Load_Bitmap.panel, 0,(float) (GameCanvas.screenH * -0.025), timep);
        else    	 
         canvas.drawBitmap(Load_Bitmap.infobar, 0, (float) (GameCanvas.screenH * -0.025), timep);
		 long t3=0;
		
	 	 if(score >=  Candy_Splash.bestscore) 
		 {Candy_Splash.bestscore = score;}
	 	 
		 if(!GameCanvas.islevelfailed)
		 t3 = calculateTime();
		 // Example: 75 remaining seconds give minute 1 and second 15, drawn as "01:15". Nine
		 // seconds are drawn as "00:09".
		 long minute = t3/60,second = t3%60;
			timep.setTypeface(GameCanvas.time);
			timep.setColor(Color.BLUE);
			timep.setTextSize(GameCanvas.screenH/17.0F);
			
			if(animover && !downanim)
			{
				timep.setColor(Color.BLUE);
			if(second <10 && minute ==0)
				canvas.drawText("00"+":"+"0"+second,(float)(0.4*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH), timep);
			else if(second <60 && minute ==0)
				{canvas.drawText("00"+":"+second,(float)(0.4*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH), timep);
				Retry=false;}
			else if(minute>0 && second<10)
			{canvas.drawText(0+""+minute+":"+0+""+second,(float)(0.4*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH), timep);
			Retry=false;}
			else
			{canvas.drawText(0+""+minute+":"+second,(float)(0.4*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH), timep);
			
			}
				
			}
			else
			{	
				timep.setColor(Color.BLUE);
				if(bonustime<10)
				{canvas.drawText("+0"+bonustime+" Sec", (float)(0.35*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH),timep);}
				else if(bonustime<100)
				{canvas.drawText("+"+bonustime+" Sec", (float)(0.35*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH),timep);}
				else
				canvas.drawText("+"+bonustime+" Sec", (float)(0.32*GameCanvas.screenW), (float) (0.05*GameCanvas.screenH),timep);
			}
			
		 
		 // Once the countdown reaches zero or below during live play, the level fails and any
		 // explosion animation is stopped.
		 if(second <=0 && minute==0 && !GameCanvas.islevelfailed && !Retry && !downanim)
		 {
			 if(animover)
			 {
	    	  GameCanvas.islevelfailed = true;
	    	  Explode.isReadyToAnimate = false;
			 }
			  
	    	  }
		 
		
		
		        GameCanvas.paint.setTypeface(Typeface.DEFAULT_BOLD);
		        GameCanvas.paint.setColor(Color.BLACK);
		
		        // The target label is fitted to 30% of the screen width. The fitted size is stored
		        // back into GameCanvas.pannelb, so the next frame starts from it and the loops in
		        // resizetext have little or no work to do.
		        GameCanvas.pannelb = resizetext(GameCanvas.pannelb, (float)(GameCanvas.screenW * 0.3),GameCanvas.paint,GameCanvas.newctx.getString(R.string.Target_Text)+":"+target);
				GameCanvas.paint.setTextSize(GameCanvas.pannelb);
				canvas.drawText(GameCanvas.newctx.getString(R.string.Target_Text)+":"+target,(float)(GameCanvas.screenW * 0.65),GameCanvas.GameHeight/25.0F, GameCanvas.paint);		 
				
				canvas.drawText(GameCanvas.newctx.getString(R.string.Score_Text)+":"+score, (float)(GameCanvas.screenW * 0.05), GameCanvas.GameHeight/25.0F, GameCanvas.paint);

	}
	private float resizetext(float t_size, float width, Paint paint,String text)
	{
		// Text size moves in 0.1 steps until the measured text lies between 80% and 90% of the
		// width. A size already in that band is returned unchanged. The result depends on the
		// paint's current size matching t_size.
		if (paint.measureText(text) > (0.9) * width)
		{
			  while (paint.measureText(text) > (0.9) * width)
			{
				t_size -= 0.1;
				paint.setTextSize( t_size);
			}
			  		   
		}
		  else if (paint.measureText(text) < (0.80) * width)
		{
			while (paint.measureText(text) < (0.80) * width)
			{
				t_size += 0.1;
				paint.setTextSize(t_size);
			}
				
		}	
		return t_size;
	}
	 private void Level_Up() 
	 {
		 // The time left becomes the next level's bonus, and the new target is the current score
		 // plus 1000 times the new level. Example: reaching 5200 at level 1 moves to level 2 with
		 // a target of 7200.
		 if(score >= target)
   		 {	
			 Explode.isReadyToAnimate = false;
		   downanim = true;
		   prevlevelscore = score;
		   Rush_Level++;
		   bonustime = total;
		   target = prevlevelscore+(1000)*Rush_Level;
		   // Each remaining candy is copied into the falling lists at its drawn position, and its
		   // cell is emptied, so the grid is blank while the fall plays.
		   for(int i =0;i<13;i++)
		   {
			   for(int j = 0; j<9;j++)
			   {
				   if(GameCanvas.temparray[i][j] != -1)
				   {
					    Down_X_Pos.add(((j*GameCanvas.ballW)+GameCanvas.ballW/2.0F));
					    Down_Y_Pos.add(Load_Bitmap.infobar.getHeight()-GameCanvas.ballW/2.0F+(i*GameCanvas.ballH));	
					    Down_bitmap.add(Load_Bitmap.arrayOfBitmap[GameCanvas.temparray[i][j]]);
					  
				    	GameCanvas.temparray[i][j] = -1;
				   }
			   }
		   }
		   levelup = true;
   		 }

	}
	public void SlideInDraw(Canvas canvas) 
	{
    	
        	  for(int i =0 ;i < bitmap.size();i++)	  
        	  {
           		   if(!GameCanvas.gamepause)
        		     rightanim(i);
        	    	 canvas.drawBitmap(bitmap.get(i), X_Pos.get(i),Y_Pos.get(i), null);
              }
        	//left
        	  for(int i =0 ;i < bitmapl.size();i++)	  
        	  {
           		   if(!GameCanvas.gamepause)
        		     leftanim(i);
        	    	 canvas.drawBitmap(bitmapl.get(i), X_Posl.get(i),Y_Posl.get(i), null);
              }
        		
	}

	public void leftanim(int index) 
	{
		 animleft = X_Posl.get(index)-GameCanvas.screenW/50.0F;
		 X_Posl.set(index, animleft);
		
	}
	 public void rightanim(int index) 
	 {
		 animvar = X_Pos.get(index)+GameCanvas.screenW/50.0F;
		 X_Pos.set(index, animvar);
		 // Reaching 1.5 ball heights from the right edge ends the slide-in for the whole board and
		 // arms the timer. Only the right-moving list decides this.
		 if(X_Pos.get(index) >= GameCanvas.screenW- 1.5*GameCanvas.ballH)
		 {
			 Mainpage.start_timer = true;
			 animover = true;
		 } 
	 
	 }
	 
	 public void Down_Draw(Canvas canvas) 
	 {
	    	for(int i = 0 ; i < Down_bitmap.size() ; i++)
	        {
	   		  if(!GameCanvas.gamepause)
	   			    Down_anim(i);
	        	    canvas.drawBitmap(Down_bitmap.get(i), Down_X_Pos.get(i), Down_Y_Pos.get(i), null);
	  	    }
	}

     public void Down_anim(int index) 
     {
    	Random r = new Random();
    	// The fall speed is random per candy per frame. Example: with screenH 1000, nextInt(20)+10
    	// gives 10 to 29 pixels.
    	int speed = r.nextInt((int)(GameCanvas.screenH/50.0F)) + (int)(GameCanvas.screenH/100.0F);
		downvar = Down_Y_Pos.get(index)+speed;
		 Down_Y_Pos.set(index, downvar);
		 // As soon as one candy passes twice the screen height, the fall ends and anim requests a
		 // new board.
		 if(Down_Y_Pos.get(index)>=2.0F*GameCanvas.screenH)
		 {
			 downanim = false;
			 animover = false;
			 anim = true;
			
		 } 
	 
	 }
	 public void slider() 
    {
		int null_arr[]=new int[13];
    	for(int i=0;i<13;i++)
    		null_arr[i]=13;
    	
		    	// The counter starts at 13 and drops once per pass, so exactly 13 passes run. Each
		    	// pass scans top to bottom and moves a candy into an empty cell below it. Thirteen
		    	// passes are enough to settle a column of 13 rows.
		    	while(null_arr[bottomRow] != 0)
				{
					 for(int i = 0 ; i < 13 ; i++)
					      for(int j = 0 ; j < 9 ; j++)
					    	  if(GameCanvas.temparray[i][j] == -1 && i>0)
					    	  {
					    		GameCanvas.temparray[i][j]=GameCanvas.temparray[i-1][j];
					    		GameCanvas.temparray[i-1][j]=-1;
					    	  }
					  
					  	
					  null_arr[bottomRow]--;
				}
	}
	  /**
     * This method deals with horizontal sliding of candies
     */
    public  void horizontal_slide() 
    {
        int left_col=4;
	    int i,j;
    	
        null_left=0; 
          
    	// Columns 0 to 3 form the left half. Any empty bottom cell there means an empty column
    	// after gravity.
    	for(j=0;j < left_col;j++)
        	if(GameCanvas.temparray[bottomRow][j] == -1)
        		 null_left++;
        	
        if(null_left >=1)
        {
        	// Six passes run, from 5 down to 0. Each pass shifts the column to the left of an
        	// empty column into it, so candies on the left move right toward the centre.
        	null_left=left_col+1;
        	 while(null_left != -1)
            {
        	 for(j = 1;j <left_col;j++)
        		if(GameCanvas.temparray[bottomRow][j] == -1)
        		{	 
        		  for(i=0;i <13;i++) 
        		  {	    
        		  	    GameCanvas.temparray[i][j]=GameCanvas.temparray[i][j-1];
        		  	    GameCanvas.temparray[i][j-1]=-1;
                  }
        		}
        	  null_left--;
            }
        }
        
     
     null_right=0;
        for(j=left_col;j < 9;j++)
         if(GameCanvas.temparray[bottomRow][j] == -1)
            	null_right++;          
     if(null_right >=1)
     {
       // Runs one pass more than the number of empty right-half columns plus one. Each pass pulls
       // column j+1 into an empty column j for j from 4 to 7, so candies on the right move left
       // toward the centre.
       null_right= null_right+1;
       while(null_right != -1)
       {
         for(j=left_col;j < 8;j++)
         if(GameCanvas.temparray[bottomRow][j] == -1)
         {
           for(i = 0;i <13;i++)
           {
        	  GameCanvas.temparray[i][j]=GameCanvas.temparray[i][j+1];
              GameCanvas.temparray[i][j+1]=-1;
           }
         }

        	null_right--;
       }
     }

      	
        // The settled board is handed to NoExplode, which sets NoExplode.nomatch when Game_Update
        // should request a new board. slider_check is cleared so the sliding runs once per
        // explosion.
        noExplode.expl(GameCanvas.temparray);
        GameCanvas.slider_check = false;
        
     }
}
