/*
 * Decodes every drawable the game uses into static Bitmap fields that other classes read directly,
 * then scales some of them to the screen and ball sizes held in GameCanvas. Construct it with a
 * Context and call LoadImages. GameCanvas.screenW, screenH, GameHeight, ballW and ballH must
 * already be set, because the scaling reads them. LoadImages scales infobar and backgroundm inline
 * and then calls scalebitmap for the rest. Only after that does it set SplashScreen.Loading_over,
 * so the flag turns true once every field has been assigned and resized.
 */
package tg.candypopdelux;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Load_Bitmap {
/**
 * Source of the resources decoded by LoadImages.
 */
private Context ctx;
public static Bitmap scoreb;
/**
 * Not static, so it is reached through a Load_Bitmap instance rather than the class.
 */
Bitmap ball;
public static Bitmap helpb;
public static Bitmap mbutton;
public static Bitmap lock;
public static Bitmap panel;
public static Bitmap pausebutton;
public static Bitmap animationimage;
public static Bitmap next;
public static Bitmap prev;
public static Bitmap infobar;
/**
 * Eight ball sprites, index 0 to 7 holding ball1 to ball8.
 */
public static Bitmap[] arrayOfBitmap = new Bitmap[8];
/**
 * Two game backgrounds, both rescaled to the play area by scalebitmap.
 */
public static Bitmap[] background = new Bitmap[2];
public static Bitmap backgroundm;
public static Bitmap levelbg;
public static Bitmap lockbutton;
public static Bitmap unlockbutton;
public static Bitmap button1;
public static Bitmap button2;
public static Bitmap buttonhome;
public static Bitmap buttonnext;
public static Bitmap winpage;
public static Bitmap losepage;

public Load_Bitmap(Context context){
	this.ctx = context;
}
   public void LoadImages(){
	    next = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.nextb);
	    prev = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.backb);

	    infobar = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.infobar);
	    // Resized to the full screen width and a tenth of GameHeight.
	    infobar = Bitmap.createScaledBitmap(infobar,(int)GameCanvas.screenW, (int)(GameCanvas.GameHeight*0.1), true);
	   animationimage = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.candysprite);

		// scoreb and mbutton decode the same resource into separate bitmaps.
		scoreb      = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.test);
		ball        = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball5);
		helpb       = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.button);
		mbutton     = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.test);

		lock          = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock);

		panel       = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.panel);
		pausebutton = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.buttonimage);

		arrayOfBitmap[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball1);
		arrayOfBitmap[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball2);
		arrayOfBitmap[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball3);
		arrayOfBitmap[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball4);
		arrayOfBitmap[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball5);
		arrayOfBitmap[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball6);
		arrayOfBitmap[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball7);
		arrayOfBitmap[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ball8);

		background[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg1);
		background[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg3);
		backgroundm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.backgroundm);
		// Full-screen backdrop sized to screenW by GameHeight.
		backgroundm = Bitmap.createScaledBitmap(backgroundm,(int)GameCanvas.screenW, (int)GameCanvas.GameHeight, true);
		
		// levelbg keeps its decoded size.
		levelbg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg2);
		
		lockbutton = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock_button);
		unlockbutton = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_button);
		button1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.button1);
		button2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.button2);
		
		buttonhome = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebutton);
		buttonnext = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.nextbutton);

		winpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.winpage);
		losepage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.losepage);
		// Must follow all decodes, since it replaces the fields just assigned with resized copies.
		scalebitmap();
		SplashScreen.Loading_over = true;
	}
	/**
	 * Replaces each listed field with a resized copy; panel takes its height from screenH while
	 * the backgrounds use GameHeight.
	 */
	public void scalebitmap(){
		// this function is used for bitmap scalling with devices generic.
		
		panel       = Bitmap.createScaledBitmap(panel, (int)GameCanvas.screenW, (int)(GameCanvas.screenH*0.10), true);
		
		// Ball sprites are 10% larger than the ball cell; for example, ballW 60 gives 66 pixels,
		// with the int cast dropping any fraction.
		for(int i= 0;i<arrayOfBitmap.length;i++)
			arrayOfBitmap[i]       = Bitmap.createScaledBitmap(arrayOfBitmap[i], (int)(GameCanvas.ballW*1.1), (int)(GameCanvas.ballH*1.1), true);

		for(int i= 0;i<background.length;i++)
			background[i]       = Bitmap.createScaledBitmap(background[i], (int)GameCanvas.screenW, (int)(GameCanvas.GameHeight), true);
	
		// Lock and unlock buttons get the same 1.1x ball size as the sprites.
		lockbutton     = Bitmap.createScaledBitmap(lockbutton, (int)(GameCanvas.ballW*1.1), (int)(GameCanvas.ballH*1.1), true);
		unlockbutton = Bitmap.createScaledBitmap(unlockbutton, (int)(GameCanvas.ballW*1.1), (int)(GameCanvas.ballH*1.1), true);

	}
}
