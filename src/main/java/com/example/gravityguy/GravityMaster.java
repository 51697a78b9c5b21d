/*
 * Runs the game as an AndEngine activity. It sets up a landscape engine capped at 60 updates per
 * second with a smooth camera, builds the texture, audio and data managers, and opens on a loading
 * scene. Later scene changes go through setScene, which builds a fresh menu or game scene from the
 * shared managers and gives it to the engine. The back key reads the current scene's user data as
 * an integer id to choose between quitting and returning to the menu. Pause and resume record
 * which music tracks were playing and restart only those, gated by the global sound flag in
 * Constants.
 */
package com.example.gravityguy;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import scene.GameScene;
import scene.LoadingScene;
import scene.MenuScene;

public class GravityMaster extends SimpleBaseGameActivity {

	/**
	 * Kept so back navigation can recentre the camera and drop its HUD when leaving a game.
	 */
	private SmoothCamera mCamera;
	/**
	 * Current scene. Its user data must hold a scene id that parses as an int, because onKeyDown
	 * reads it.
	 */
	private Scene mScene;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	/**
	 * Written by onPause and read by onResume. They mark tracks that onPause itself paused, so
	 * only those are restarted.
	 */
	private boolean isBgMusicPlaying = false;
	private boolean isMenuBgMusicPlaying = false;

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The camera covers a 1024x600 world area. Its maximum speed is 1000 units per second on
		// each axis and its zoom change rate is 1.
		mCamera = new SmoothCamera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, 1000, 1000, 1);

		Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// The ratio policy is built from the display's own width and height. The 1024x600 camera
		// view is therefore mapped onto the whole screen, and it scales unevenly when the screen
		// ratio differs.
		EngineOptions options = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera);
		// Music and sound must be enabled here before AudioManager can create its tracks and
		// effects.
		options.getAudioOptions().setNeedsMusic(true);
		options.getAudioOptions().setNeedsSound(true);
		options.getTouchOptions().setNeedsMultiTouch(false);

		return options;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	protected void onCreateResources() {
		// Only the loading texture is loaded at this point. The managers are kept so setScene can
		// pass them to every later scene.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager = new AudioManager(this);
		dataManager = new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	/**
	 * Any value other than MENU_SCENE or GAME_SCENE leaves mScene unchanged and sets it on the
	 * engine again.
	 */
	public void setScene(int value) {
		switch (value) {
		case Constants.MENU_SCENE:

			// Game music is paused before the menu is built. Menu music is not touched here.
			if (audioManager != null) {
				if (Constants.isSoundOn == true) {
					if (audioManager.bgMusic.isPlaying()) {
						audioManager.bgMusic.pause();
					}
				}
			}
			mScene = new MenuScene(textureManager, this, dataManager,
					audioManager);
			break;

		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager);
			break;
		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Throws if the scene's user data is null or not numeric.
			int sceneId = Integer.parseInt(mScene.getUserData().toString());
			switch (sceneId) {
			case Constants.MENU_SCENE:
				finish();
				break;
			case Constants.GAME_SCENE:
				if (audioManager != null) {
					if (Constants.isSoundOn == true) {
						if (audioManager.bgMusic.isPlaying()) {
							audioManager.bgMusic.pause();
						}
					}
				}
				setScene(Constants.MENU_SCENE);
				// Recentres at (512, 300). The large elapsed time passed to onUpdate lets the
				// smooth camera reach that point at once instead of gliding there.
				mCamera.setCenter(Constants.CAMERA_WIDTH / 2,
						Constants.CAMERA_HEIGHT / 2);
				mCamera.onUpdate(1000f);
				mCamera.setHUD(null);
				return true;

			case Constants.GAME_OVER_SCENE:
				if (audioManager != null) {
					if (Constants.isSoundOn == true) {
						if (audioManager.bgMusic.isPlaying()) {
							audioManager.bgMusic.pause();
						}
					}
				}
				setScene(Constants.MENU_SCENE);
				mCamera.setCenter(Constants.CAMERA_WIDTH / 2,
						Constants.CAMERA_HEIGHT / 2);
				mCamera.onUpdate(1000f);
				mCamera.setHUD(null);
				break;
			default:
				break;
			}
			// For any other scene id, such as loading, the key is consumed and nothing else
			// happens.
			return true;
		}
		// Keys other than back are left to default handling.
		return false;
	}

	protected void onPause() {

		// Both flags are cleared on each pause. A track that was already stopped is therefore not
		// restarted on resume.
		isBgMusicPlaying = false;
		isMenuBgMusicPlaying = false;

		// Guarded as in onResume: pause can come before onCreateResources has built the audio manager.
		if (audioManager != null && Constants.isSoundOn == true) {

			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
				isBgMusicPlaying = true;
			}

			if (audioManager.menuBgMusic.isPlaying()) {
				audioManager.menuBgMusic.pause();
				isMenuBgMusicPlaying = true;
			}

		}
		System.gc();
		super.onPause();
	}

	/**
	 * The managers are null if resume comes before onCreateResources. The flags only name tracks
	 * that the last pause found playing.
	 */
	protected void onResume() {

		if (audioManager != null) {
			if (Constants.isSoundOn == true) {

				if (isBgMusicPlaying) {
					audioManager.bgMusic.resume();
				}

				if (isMenuBgMusicPlaying) {
					audioManager.menuBgMusic.resume();
				}

			}
		}
		super.onResume();
	}
}
