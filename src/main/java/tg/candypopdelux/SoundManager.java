/*
 * Keeps one static SoundPool and a map from sound index to loaded id: initSounds must run first to
 * store the context and build the pool, then loadSounds fills the map, and playSound looks the id
 * up.
 */
package tg.candypopdelux;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the game's sounds through one SoundPool; index 1 is the pop.
 */
public class SoundManager
{
	private static SoundManager instance;
	private static SoundPool soundPool;
	private static final SparseIntArray soundIds = new SparseIntArray();
	private static Context context;

	public static synchronized SoundManager getInstance()
	{
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	public static void initSounds(Context ctx)
	{
		context = ctx;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public static void loadSounds()
	{
		soundIds.put(1, soundPool.load(context, R.raw.pop, 1));
	}

	public static void playSound(int index, float speed)
	{
		// Full volume on both sides, no loop; speed is the playback rate.
		soundPool.play(soundIds.get(index), 1.0f, 1.0f, 1, 0, speed);
	}
}
