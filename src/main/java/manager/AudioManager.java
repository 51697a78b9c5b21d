/*
 * Loads the game's music tracks and sound effects from assets under sound/ when constructed. It
 * exposes them as public fields for the activity and the scenes to play, pause and resume.
 */
package manager;

import com.example.gravityguy.GravityMaster;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public Music menuBgMusic;
	public Music bgMusic;
	public Sound jumpSound;
	public Sound laserSound;
	public Sound collideSound;
	public Sound doorSound;

	/**
	 * The engine must have music and sound enabled, as GravityMaster.onCreateEngineOptions does.
	 * Otherwise the factories throw IllegalStateException, which is caught below.
	 */
	public AudioManager(GravityMaster gravityMaster) {

		// These base paths are static factory settings. They apply to every later factory call in
		// the process, not only to this instance.
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");

		// Loads happen in order: bgMusic, menuBgMusic, collideSound, jumpSound, laserSound. If one
		// fails, it and every field after it stay null.
		try {
			bgMusic = MusicFactory.createMusicFromAsset(gravityMaster
					.getEngine().getMusicManager(), gravityMaster, "BG.ogg");

			menuBgMusic = MusicFactory.createMusicFromAsset(gravityMaster
					.getEngine().getMusicManager(), gravityMaster, "Menu.ogg");

			collideSound = SoundFactory.createSoundFromAsset(gravityMaster
					.getEngine().getSoundManager(), gravityMaster, "Colide.ogg");

			jumpSound = SoundFactory.createSoundFromAsset(gravityMaster
					.getEngine().getSoundManager(), gravityMaster, "Jump.ogg");

			laserSound = SoundFactory.createSoundFromAsset(gravityMaster
					.getEngine().getSoundManager(), gravityMaster, "Laser.ogg");

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
