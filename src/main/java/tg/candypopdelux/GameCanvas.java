/*
 * A SurfaceView that runs the whole candy-pop game. It sizes the board from the display, runs a
 * GameThread while the surface exists, and routes each frame and touch to the splash, main page,
 * level page, play screen, Rush mode or the pause and result overlays, according to static flags.
 * The play board is a 13 by 10 int grid of candy kinds, with -1 for an empty cell. A tap hands a
 * cell to Explode, and each frame gameupdate empties popped cells, adds the score, drops candies
 * down and closes up empty columns. Static methods also fetch the day, week and month leaderboards
 * on a background thread and submit a cleaned player name with the best score.
 */
package tg.candypopdelux;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import sydalia.Rush;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback
{
	Explode exobj = new Explode();
	Animation animobj = new Animation();
	LevelPage levelpageObj = new LevelPage();
	public static float screenW, screenH, GameHeight, ballW, ballH;
	public static float moreb, pauseb, pannelb;
	public static Paint paint, p, tp;
	public static Candy_Splash splash;
	public static Typeface mainfont, buttonfont, time, resultfont;
	/**
	 * Candy kinds for the current board: selectball fills the first four slots, and fillball and
	 * Rush_Mode_Method draw only from those four.
	 */
	static int ballselect[];
	/**
	 * Board as [row][column]: -1 marks an empty cell, and any other value indexes
	 * Load_Bitmap.arrayOfBitmap; playagain reallocates it at Row_Count by Col_Count.
	 */
	static int gamearray[][];
	static ArrayList<Integer> arStand = new ArrayList<Integer>();
	public static Context newctx;
	private SplashScreen splashscreen;
	public static int Level, rbg;
	public static boolean slider_check = false;
	static Paint scorep = new Paint();
	static int Row_Count, Col_Count;
	/**
	 * Rush-mode board of 13 rows by 9 columns, matching ROW_COUNT_SydaLia and COL_COUNT_SydaLia.
	 */
	public static int temparray[][]=new int[13][9];
	static boolean isLevelPageOpen = false;
	public static boolean islevelcompleted = false,
			islevelfailed = false, main = true, gamepause = false,isfalling=false,sydalia_2=false;
	/**
	 * tempscore is the score shown in the panel; upperpannel raises it by n per frame until it
	 * reaches levelscore, so a gain counts up instead of jumping.
	 */
	static int levelscore, totalscore = 0, tempscore = 0;
	static ScoreGet scoregetObj = new ScoreGet();
	public static Thread t;
	public static ArrayList<String> list1 = new ArrayList<String>();
	public static ArrayList<String> list2 = new ArrayList<String>();
	public static ArrayList<String> list3 = new ArrayList<String>();
	public static Bitmap levelup;
	Score scoreobj = new Score();
	ScoreDisplay dispobj = new ScoreDisplay();
	Level_Details lobj = new Level_Details();
	Popup_touch tobj = new Popup_touch();
	Mainpage mobj = new Mainpage();
	NoExplode noexpobj = new NoExplode();
	fallAnimation objFallAnimation = new fallAnimation();
	Paused pobj = new Paused();
	Rush rushobj = new Rush();
	public int[] null_arr = new int[GameCanvas.Col_Count];
	private GameThread thread;

	public GameCanvas(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getHolder().addCallback(this);
		setFocusable(true);

		newctx = context;
		
		DisplayMetrics metrics = context.getResources ().getDisplayMetrics ();
		// height reserved outside the game area, 35dp in pixels
		logicalDensity = metrics.density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 gives 52.5+0.5,
		// so 53 pixels.
		px = (int)(35.0f*logicalDensity+0.5);
		
		screenW = metrics.widthPixels;
		GameHeight = metrics.heightPixels-px;
		// Candies use 90% of GameHeight and the panel takes the top 10%; drawball and onTouchEvent
		// both offset rows by GameHeight*0.1.
		screenH = GameHeight*0.9f;
		moreb = (float) (screenW * 0.07);
		pauseb = (float) (screenW * 0.05);
		pannelb = (float) (screenW * 0.05);
		// Ten columns across the full width and thirteen rows down screenH; these divisors must
		// agree with Col_Count and Row_Count set just below.
		ballW = screenW / 10;
		ballH = screenH / 13;
		
		Col_Count = 10;
		Row_Count = 13;

		paint = new Paint();
		time = Typeface.createFromAsset(newctx.getAssets(), "DS-DIGIB.TTF");

		SoundManager.getInstance();
		SoundManager.initSounds(newctx);
		SoundManager.loadSounds();

		mainpageimages();
		loadimages();
	
		mainfont = Typeface.createFromAsset(newctx.getAssets(),"OCTAPOST_1.ttf");
		buttonfont = Typeface.createFromAsset(newctx.getAssets(),"GILSANUB.TTF");
		resultfont = Typeface.createFromAsset(newctx.getAssets(),"GILLUBCD.TTF");
		tp = new Paint();
		tp.setAntiAlias(true);
		tp.setTypeface(Typeface.DEFAULT_BOLD);
		tp.setColor(Color.RED);
	
		p = new Paint();
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		p.setTypeface(Typeface.DEFAULT_BOLD);
		 
		// The cast needs the hosting Context to be a Candy_Splash activity; any other context
		// throws ClassCastException here.
		splash = (Candy_Splash) newctx;

		scorep.setAntiAlias(true);
		scorep.setTypeface(Typeface.DEFAULT_BOLD);
		scorep.setColor(Color.BLACK);
		splashscreen = new SplashScreen(context, screenW, screenH);
	}

	public static void selectball() 
	{
		// randomnogenerator returns the eight kinds 0..7 shuffled, so the first four are distinct
		// kinds; ballselect must already be allocated, as playagain and Rush_Mode_Method do first.
		arStand = randomnogenerator(4);
		for (int i = 0; i < 4; i++)
				ballselect[i] = arStand.get(i);
	}

	public static ArrayList<Integer> randomnogenerator(int size) 
	{
		ArrayList<Integer> arRandom = new ArrayList<Integer>();
		for (int i = 0; i < 8; i++) 
		{
			arRandom.add(Integer.valueOf(i));
		}
		Collections.shuffle(arRandom);
		return arRandom;
	}

	public void fillball() 
	{
		Random r = new Random();
		for (int i = 0; i < Row_Count; i++)
			for (int j = 0; j < Col_Count; j++)
				gamearray[i][j] = ballselect[r.nextInt(4)];

	}
	
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder arg0) 
	{
	       // A new GameThread is built each time the surface appears, because a Java Thread cannot
	       // be started twice.
	       thread = new GameThread(getHolder(), this);
	       thread.setRunning(true);
	       thread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) 
	{
	       boolean retry = true;
	       thread.setRunning(false);
	       // join is retried after each interruption, so this callback returns only once the game
	       // thread has ended.
	       while (retry) 
	       {
	              try 
	              {
	                    thread.join();
	                    retry = false;
	              } 
	              catch (InterruptedException e) {   }
	       }
	}
	
	@Override
	public void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		try
		{
				if (SplashScreen.Loading_over) 
				{
					if (main)
						mobj.main_canvas(canvas);
		
					else if(!sydalia_2)
					{
						if (isLevelPageOpen) 
						{
							// playagain runs on every frame while the level page is open, so a
							// fresh board is ready the moment play starts.
							playagain();
							levelpageObj.Level_Canvas(canvas);
						}
						else 
						{
							gameplay(canvas);
							// The board is rebuilt once after the result popup asks for another
							// game, and the flag is cleared so it does not repeat each frame.
							if (Popup_touch.playmore) {
								playagain();
								Popup_touch.playmore = false;
							}
						}
					}
					else
					{
						sydalia_2=true;
						rushobj.Rush_canvas(canvas);
					}
				}
				else
				{	
					splashscreen.SplashCanvas(canvas, screenW, screenH);
				}
		} catch (Exception e) {		}

	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) 
	{
		// Touches go to the first matching screen in this order; board taps are ignored while
		// Explode.isReadyToAnimate is set, so a new pop cannot start during an animation.
		if (main)
			mobj.onTouchEvent(event);
		else if (isLevelPageOpen)
			levelpageObj.onTouchEvent(event);
		else if(sydalia_2)
			rushobj.onTouchEvent(event);
		else if ((islevelcompleted || islevelfailed) && !Explode.isReadyToAnimate)
		{
			tobj.onTouchEvent(event);
		}
		else if (gamepause){
			pobj.onTouchEvent(event);
		}
		else if (!Explode.isReadyToAnimate){
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				newx = (int) event.getX();
				newy = (int) (event.getY()) - GameHeight*0.10f;
				
				try 
				{
					int z, ele;

					int xx = (int) (newx / ballW); 
					// floor, unlike an int cast, turns a tap just above the candy area into row -1
					// instead of row 0.
					int yy = (int) Math.floor(newy / ballH);

					// A tap outside the grid, above it as well, throws on this read and is dropped
					// by the catch below.
					z = gamearray[yy][xx];

					if (yy < Row_Count && xx < Col_Count) 
					{ 
						// ele is the row-major cell index: row 2, column 3 gives 2*10+3 = 23.
						ele = (Col_Count * yy) + xx;
						
						if(gamearray[yy][xx]!=-1) 
						{
							exobj.expl(z, ele);
						}
					}
					newx=0;
					newy=0; 
				} 
				catch (Exception ex) { 	}
				break;

			case MotionEvent.ACTION_UP:
				newx=0;
				newy=0;
				break;
				
			case MotionEvent.ACTION_MOVE:
				
				break;
			}	
		}
		return true;
	}

	/**
	 * Each cell with any value other than -1 in Explode.store_explode becomes empty; other cells
	 * keep their candy.
	 */
	public void blast() {
		for (int i = 0; i < Row_Count; i++)
			for (int j = 0; j < Col_Count; j++)
				if (Explode.store_explode[i][j] != -1)
					gamearray[i][j] = -1;
	}
		
	/**
	 * bottomRow selects the null_arr entry that counts slider passes; n is the per-frame step of
	 * the score counter.
	 */
	int count, bottomRow, n = 0, nullCounter;float tempy;
	float ballx, bally, newx, newy;

	// Drops candies into empty cells below them, queuing a fall animation for each moved candy
	public void slider() 
	{
		final int[] null_arr = new int[Row_Count];
		
		for (int i = 0; i < Row_Count; i++)
			null_arr[i] = Row_Count;
		
		// The local null_arr shadows the field. bottomRow must lie in 0..Row_Count-1; playagain
		// sets it to Row_Count-1, so this gives Row_Count passes, enough for a candy to fall the
		// full height.
		while (null_arr[bottomRow] != 0) 
		{
			for (int i = 0; i < Row_Count; i++) 
			{
				for (int j = 0; j < Col_Count; j++) 
				{
					// Rows are scanned top down, so a candy copied into row i is seen again at row
					// i+1 in the same pass and can drop several rows; row 0 is never refilled, so
					// empty cells gather at the top.
					if (gamearray[i][j] == -1) 
					{
						if (i > 0)
						{
							try
							{
								if(gamearray[i-1][j]!=-1)
								{
									float candyX = ballW*j;
									float candyY = i*ballH+ballH;
									
										// Each one-row move of a candy queues a BallRectangle at
										// the row it lands in, so a candy dropping three rows
										// queues three entries.
										BallRectangle fallingBall = new BallRectangle(candyX,candyY,
																Load_Bitmap.arrayOfBitmap[
																                          gamearray
																                          [i-1][j]]);
										fallAnimation.falling.add(fallingBall);
									
								}
							}
							catch(Exception Ex)
							{
								System.out.println("Excep"+Ex+":: I and J Value::"+i+"::"+j+"::"+gamearray[i-1][j]);
							}
								// These two lines also run when the cell above is empty, which
								// only moves -1 down.
								gamearray[i][j] = gamearray[i - 1][j];
								gamearray[i - 1][j] = -1;
						}
					}
				}
			}
			null_arr[bottomRow] = null_arr[bottomRow] - 1;
		}
	}
	public void loadimages() 
	{
		
	}

	float logicalDensity;
	int px;
	public void gameupdate(Canvas canvas) 
	{
		// count is the number of filled cells, taken before this frame's blast.
		count = 0;
		for (int i = 0; i < Row_Count; i++) {
			for (int j = 0; j < Col_Count; j++) {
				if (gamearray[i][j] != -1) {
					count++;
				}
			}
		}
		// A pop that takes every candy left completes the level and adds a 100000 bonus to both
		// totals, once: count is taken before blast, so this holds only in the pop's first frame.
		if (Explode.tempCount >= 2 && count == Explode.tempCount) 
		{
			islevelcompleted = true;
			totalscore = totalscore + 100000;
			levelscore = levelscore + 100000;
		} 
	
		// A pop of two or more is handled once: blast empties its cells, Score.score sets
		// localscore, and tempCount is reset at the end so that later frames skip this block.
		if (Explode.tempCount >= 2) 
		{
			if(Mainpage.sound)
			{

				try
				{
					SoundManager.playSound(1,1.0f);
				}catch(Exception cc){ }
			}
				blast();
	
			scoreobj.score();

			// tempscore is set to the old levelscore before the addition, so the panel counts up
			// from there.
			tempscore = levelscore;
			totalscore = totalscore + Score.localscore;
			levelscore = levelscore + Score.localscore;
	
			// n is the per-frame step: a localscore of 500 gives 20, reaching the new total in 25
			// frames; for 100000 the step is 1000, or 100 frames.
			n = Score.localscore / 25;
		
			if (Score.localscore == 100000) 
			{
				n = 1000;
			}
			Explode.tempCount = 0;
		}
	
		if (Explode.isReadyToAnimate)
		{
			animobj.animation(canvas);
			Display_Score.score(canvas);
			lobj.levelcheck();
		} 
		// The score popup state is reset, candies drop, falling candies are drawn and empty
		// columns close up; horizontal_slide clears slider_check, so this runs once.
		if (GameCanvas.slider_check)
		{
			Display_Score.move=0;
			Display_Score.alpha=255;
			Score.localscore=0;
			slider();
			
			objFallAnimation.DrawFalling(canvas);
			horizontal_slide();
		}	
	}
	
	public void drawball(Canvas canvas) 
	{
		for (int i = 0; i < Row_Count; i++) 
		{
			for (int j = 0; j < Col_Count; j++) 
			{
				if (gamearray[i][j] != -1) 
				{
					// Row i is drawn at GameHeight*0.1 + i*ballH, the same offset that
					// onTouchEvent subtracts.
					canvas.drawBitmap(Load_Bitmap.arrayOfBitmap[gamearray[i][j]],(ballW * j),(GameHeight*0.1f) + (i * ballH), p);
				}
			}
		}
	}

	public void gameplay(Canvas canvas) {
		canvas.drawBitmap(Load_Bitmap.background[rbg], 0, 0, p);
		upperpannel(canvas);
		drawball(canvas);
		if (gamepause) 
		{
			pobj.paused_Canvas(canvas);
		}
		// While a result popup shows, the board is still drawn but gameupdate is skipped, so no
		// scoring or sliding takes place.
		if ((islevelcompleted && !Explode.isReadyToAnimate) || islevelfailed) 
		{
			tobj.touch(canvas);
		} 
		else 
		{
			gameupdate(canvas);
		}
	}

	public void playagain() 
	{
		// Order matters: ballselect and bottomRow must be set before selectball and fillball, and
		// fillball needs the new grid; rbg also picks the panel bitmap in upperpannel.
		gamearray = null;
		gamearray = new int[Row_Count][Col_Count];
		ballselect = new int[5];
		bottomRow = Row_Count - 1;
		selectball();
		Random r = new Random();
		rbg = r.nextInt(2);
		fillball();
	}

	public void mainpageimages() 
	{
	}

	public int null_left, null_right;
	public void horizontal_slide() 
	{
		// The columns split into halves 0..left_col-1 and left_col..Col_Count-1, five each on a
		// 10-column board; after slider, a bottom cell is -1 only when its whole column is empty.
		int left_col = Col_Count / 2;
		null_left = 0;
		null_right = 0;
		for (int j = 0; j < left_col; j++) {
			if (gamearray[Row_Count - 1][j] == -1) {
				null_left++;
			}
		}
		if (null_left >= 1) 
		{
			// Left half: each pass copies column j-1 into an empty column j, so candies move right
			// toward the middle; null_left counts 6 down to 0, giving 7 passes. With column 3
			// empty, columns 0,1,2,4 end up in 1,2,3,4 and column 0 is left empty.
			null_left = left_col + 1;
			while (null_left != -1) 
			{
				for (int j = 1; j < left_col; j++) {
					if (gamearray[Row_Count - 1][j] == -1) 
					{
						for (int i = 0; i < Row_Count; i++) 
						{

							gamearray[i][j] = gamearray[i][j - 1];
							gamearray[i][j - 1] = -1;
						}
					}
				}
				null_left--;
			}
		}
		for (int j = left_col; j < Col_Count; j++) 
		{
			if (gamearray[Row_Count - 1][j] == -1) 
			{
				null_right++;
			}

		}
		if (null_right >= 1) 
		{
			// The right half mirrors this, copying column j+1 into an empty column j; here the
			// pass count is the number of empty columns plus two. Candies never cross between the
			// halves.
			null_right++;
			while (null_right != -1) 
			{
				for (int j = left_col; j < Col_Count - 1; j++) 
				{

					if (gamearray[Row_Count - 1][j] == -1) 
					{
						for (int i = 0; i < Row_Count; i++) 
						{

							gamearray[i][j] = gamearray[i][j + 1];
							gamearray[i][j + 1] = -1;

						}
					}
				}
				null_right--;
			}
		}
		// The finished grid is passed to NoExplode.expl, and slider_check is cleared so that
		// gameupdate does not slide again on the next frame.
		noexpobj.expl(gamearray);
		slider_check=false;
	}

	public void upperpannel(Canvas canvas) 
	{
		if (rbg == 0) 
		{
			canvas.drawBitmap(Load_Bitmap.infobar, 0, 0, null);
		
		} 
		else 
		{
			canvas.drawBitmap(Load_Bitmap.panel, 0, 0, null);
			
		}

		paint.setStyle(Paint.Style.FILL);
		// Text size is GameHeight/30; labels sit on baseline GameHeight/30 and values on twice
		// that.
		paint.setTextSize((GameHeight/30));
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.WHITE);

		canvas.drawText(newctx.getString(R.string.Score_Text),
				(float) (screenW * .15), GameHeight/30, paint);
		// The score is centred under its label using the width of the final levelscore rather than
		// tempscore, so the digits stay put while counting; the counter only advances when this
		// panel is drawn.
		if (tempscore < levelscore) {
			tempscore = tempscore + n;
			canvas.drawText(
					"" + tempscore,
					(float) ((screenW * .15)
							+ (paint.measureText("Score") / 2) 
							- (paint.measureText("" + levelscore) / 2)),
					(GameHeight/30)*2, paint);
		} else {
			
			canvas.drawText(
					"" + tempscore,
					(float) ((screenW * .15)
							+ (paint.measureText("Score") / 2) 
							- (paint.measureText("" + levelscore) / 2)),
					(GameHeight/30)*2, paint);
		}
		
		canvas.drawText(newctx.getString(R.string.Target_Text),
				(float) (screenW / 2) + (float)(screenW*.15), GameHeight/30,
				paint);
		// gameLevel is 1-based, so level 1 reads targetArray[0].
		canvas.drawText(
				""+Level_Details.targetArray[Candy_Splash.gameLevel-1],
				(float) (screenW / 2)  + (float)(screenW*.15)
						+ (paint.measureText("Target") / 2) - (paint.measureText(""+Level_Details.targetArray[Candy_Splash.gameLevel-1]) / 2),
				(GameHeight/30)*2, paint);
	}
	private static final int ROW_COUNT_SydaLia = 13 , COL_COUNT_SydaLia = 9;  
	public static void Rush_Mode_Method()
	{
		 ballselect = new int[4];
		 selectball();
		 Random r = new Random();
		 for (int i = 0; i < ROW_COUNT_SydaLia; i++)
		 {
			for (int j = 0; j < COL_COUNT_SydaLia; j++) 
			{
				temparray[i][j] = ballselect[r.nextInt(4)];			
				
				if(!NoExplode.nomatch)
				{	
					// When NoExplode.nomatch is clear, each cell also gets a start position at
					// cell centre ballW/2 + ballW*j: even rows are shifted one screen width left
					// and odd rows one width right, into separate lists. Row 0, column 0 starts at
					// ballW/2 - screenW.
					if(i%2==0)
					{
						Rush.X_Pos.add(ballW/2+ballW*j-screenW);
						Rush.Y_Pos.add(Load_Bitmap.infobar.getHeight()-ballW/2+i*ballH);
						Rush.bitmap.add(Load_Bitmap.arrayOfBitmap[temparray[i][j]]);
						
					}
					else
					{
						Rush.X_Posl.add(ballW/2+ballW*j+screenW);
						Rush.Y_Posl.add(Load_Bitmap.infobar.getHeight()-ballW/2+i*ballH);
						Rush.bitmapl.add(Load_Bitmap.arrayOfBitmap[temparray[i][j]]);
					}
				}
			}
		 }
		 // The same condition resets Rush's anim flag, empties its Down lists and picks a new
		 // background.
		 if(!NoExplode.nomatch)
		 {
			Rush.anim=false;
			Rush.Down_X_Pos.clear();
			Rush.Down_Y_Pos.clear();
			Rush.Down_bitmap.clear();
			Random r1 = new Random();
			rbg=r1.nextInt(2);
		 }
		 
	}
	
	public static void Image_Rect(float x1, float y1, float x2, float y2, 
								Canvas canvas, Bitmap image)
	{
		// The whole bitmap is scaled into the target rectangle, whose float corners are truncated
		// to int.
		Rect src = new Rect(0,0,image.getWidth(),image.getHeight());
		Rect dst = new Rect((int)x1, (int)y1, (int)x2, (int)y2);
		
		canvas.drawBitmap(image, src, dst, p);
	}
	
	public static void Score_Thread()
	{
		 // Each opening of the table fetches the lists anew.
		 list1.clear();
		 list2.clear();
		 list3.clear();
		 try
		 {
			 t = new Thread(new Runnable() 
			 { 
		                public void run()
		                {
		                      synchronized (this) 
		                      {
		                    	 // Day, week and month are fetched one after another on this
		                    	 // single thread; each list starts empty and grows while the
		                    	 // thread runs.
		                    	 Process1("day");  
		                    	
		                    	 System.out.println("day processed");
		                    	
		                    	 Process2("week");  
		                    	
		                    	
		                    	 System.out.println("week processed");
		                    	 Process3("month");  
		                    	 
		                    	
		                    	 System.out.println("month processed");
		                      } 
		                	
		                }
		           });
				    t.start();
			 
		 }
		 catch(Exception e)
		 {
			
		 }
	}
		  
    private static void Process1(String period)
    { 
         scoregetObj.getScore(period,Defaultdata.pid_game, Defaultdata.score_row);
            
         // Results are read from XMLParser's static Arrlen and objScore right after getScore
         // returns; entry k fills indices 3k to 3k+2, so entry 2 is at 6, 7 and 8.
         for(int i=0;i<XMLParser.Arrlen;i++)
         { 
        	 // Each entry adds three strings: name, score and country.
        	 list1.add(XMLParser.objScore[i].GetName());
        	 list1.add(XMLParser.objScore[i].GetScore());
        	 list1.add(XMLParser.objScore[i].GetCountry());
         } 
    } 

    private static void Process2(String period)
    {
		// Same steps as Process1, filling list2; Process3 does the same for list3.
		scoregetObj.getScore(period, Defaultdata.pid_game,Defaultdata.score_row);
	
		for (int i = 0; i < XMLParser.Arrlen; i++) 
		{
			list2.add(XMLParser.objScore[i].GetName());
			list2.add(XMLParser.objScore[i].GetScore());
			list2.add(XMLParser.objScore[i].GetCountry());
		}
	}

    private static void Process3(String period)
    {
		scoregetObj.getScore(period, Defaultdata.pid_game,Defaultdata.score_row);

		for (int i = 0; i < XMLParser.Arrlen; i++) 
		{
			list3.add(XMLParser.objScore[i].GetName());
			list3.add(XMLParser.objScore[i].GetScore());
			list3.add(XMLParser.objScore[i].GetCountry());
		}	
    }
    public static void submitdialog()
    {
    	final Dialog dialog = new Dialog(newctx);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Android needs requestWindowFeature before setContentView, so these two calls must stay
		// in this order.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_enter_name);
		
		Button click =dialog.findViewById(R.id.submitButton);
		final EditText name =dialog.findViewById(R.id.enterName);
		TextView score =dialog.findViewById(R.id.score);
		// The dialog shows Candy_Splash.bestscore, the same value that submitProcess sends.
		score.setText(""+Candy_Splash.bestscore);
		
		click.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				String username=name.getText().toString();
				// The submission runs on its own thread; the dialog closes and main is set at
				// once, so the next frame draws the main page without waiting for the submission.
				threadSubmit(username);
				main=true;
				dialog.dismiss();
			}});
		
		
		dialog.show();
    	
    }
	public static void threadSubmit(final String name)
	{
		try
		{
            new Thread(new Runnable() 
            {
                public void run()
                {
                	synchronized (this) 
                	{
                		submitProcess(name);
					}
                }
            }).start();
		}
		catch(Exception ex)
		{
			System.out.println(" Exception Found = "+ex);
		}
	}
	
	public static void submitProcess(String name)
	{
	    // pid_game is held as text; a non-numeric value throws NumberFormatException here, on the
	    // submit thread.
	    int pid = Integer.parseInt(Defaultdata.pid_game);
       
        String userName = name.trim();
      
        // The name is trimmed, a blank name becomes "NA", it is cut to 10 characters, and then
        // spaces become underscores. Inner spaces count toward the limit: "red candy fan" becomes
        // "red_candy_".
        if(userName.length()==0)
        {
                userName = "NA";
        }
        
        if(userName.length()>10)
        {
                userName = userName.substring(0, 10);
        }
            
        userName    =       userName.replace(" ", "_");
        
        
        ScoreSubmission scoresubObj = new ScoreSubmission();
        // This sends bestscore, not the current levelscore.
        scoresubObj.submitScore(userName, pid, Candy_Splash.bestscore);
	
	}
}
