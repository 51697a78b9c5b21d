// Stand-in for AndEngine's SoundManager: there is no sound output to manage.
package org.andengine.audio.sound;

/**
 * Empty here, unlike AndEngine's SoundManager.
 */
public class SoundManager {
}
