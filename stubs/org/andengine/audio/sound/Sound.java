// Stand-in for AndEngine's Sound: there is no sound output.
package org.andengine.audio.sound;

public class Sound {

	/**
	 * Silent here, unlike AndEngine.
	 */
	public void play() {
	}
}
