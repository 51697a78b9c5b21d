// Stand-in for AndEngine's MusicManager: there is no sound output to manage.
package org.andengine.audio.music;

/**
 * Empty here, unlike AndEngine's MusicManager.
 */
public class MusicManager {
}
