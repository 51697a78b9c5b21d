// Stand-in for AndEngine's Music: keeps whether it plays and loops; there is no sound output.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying, mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	/**
	 * Ignored here; AndEngine's Music seeks its MediaPlayer.
	 */
	public void seekTo(final int pMilliseconds) {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
