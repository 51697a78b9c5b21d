/*
 * Builds the main menu, which has a dithered background, a title, a play button and a two-frame
 * sound toggle, and handles touches on them. The sound toggle reads and writes the stored
 * preference through DataManager, mirrors it in Constants.isSoundOn, and starts or pauses the menu
 * music. Pressing play pauses the music, queues removal of the scene's children, touch areas,
 * modifiers and handlers, and then asks GravityMaster to switch to the game scene. The constructor
 * also resets Constants.levelId to 1 and Constants.lapStartX to 0.
 */
package scene;

import com.example.gravityguy.GravityMaster;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MenuScene extends Scene implements IOnAreaTouchListener {

	private GravityMaster gravityMaster;
	/**
	 * These strings are stored as user data on the buttons and compared case-insensitively in
	 * onAreaTouched to tell which button was pressed.
	 */
	private String PLAY = "PLAY";
	private String SOUND = "SOUND";
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;

	public MenuScene(TextureManager textureManager, GravityMaster gravityMaster, DataManager dataManager,
			AudioManager audioManager) {
		this.gravityMaster = gravityMaster;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		this.setUserData(Constants.MENU_SCENE);

		// Recenters the shared engine camera at (512, 300) before the menu is shown.
		gravityMaster.getEngine().getCamera().setCenter(512.0F, 300.0F);
		gravityMaster.getEngine().getCamera().onUpdate(1000.0F);

		this.setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				textureManager.menuBgRegion.deepCopy(), gravityMaster.getVertexBufferObjectManager()) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is switched on just before the background is drawn, which reduces
				// colour banding in its gradients.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));

		addButtons();
		addGameName();

		this.setOnAreaTouchListener(this);
		// With binding on, a touch that begins on a button keeps reaching that button even after
		// the finger moves off it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

		Constants.levelId = 1;
		Constants.lapStartX = 0;
	}

	private void addGameName() {
		Sprite gameName = new Sprite(0, 40, textureManager.gameNameITextureRegion,
				gravityMaster.getVertexBufferObjectManager());
		this.attachChild(gameName);
		gameName.setRotation(0);
	}

	private void addButtons() {
		Sprite playButton = new Sprite(431, 380, textureManager.playButtonITextureRegion.deepCopy(),
				gravityMaster.getVertexBufferObjectManager());
		playButton.setUserData(PLAY);
		this.registerTouchArea(playButton);
		this.attachChild(playButton);

		AnimatedSprite soundSprite = new AnimatedSprite(924, 20, textureManager.soundITiledTextureRegion.deepCopy(),
				gravityMaster.getVertexBufferObjectManager());
		soundSprite.setUserData(SOUND);
		this.registerTouchArea(soundSprite);
		this.attachChild(soundSprite);

		// Tile 1 is the sound-on frame and tile 0 the sound-off frame. When sound is on, the music
		// restarts from the beginning and loops.
		if (dataManager.getSoundValue()) {
			soundSprite.setCurrentTileIndex(1);
			audioManager.menuBgMusic.seekTo(0);
			audioManager.menuBgMusic.play();
			audioManager.menuBgMusic.setLooping(true);
			Constants.isSoundOn = true;
		} else {
			soundSprite.setCurrentTileIndex(0);
			Constants.isSoundOn = false;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The AnimatedSprite check comes first because an AnimatedSprite is also a Sprite.
			// Returning after a toggle keeps the play check below from running for that touch.
			if (pTouchArea instanceof AnimatedSprite) {
				AnimatedSprite sprite = (AnimatedSprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(SOUND)) {
					// The current tile stands for the current state, so flipping the tile also
					// flips the flag, the music and the saved preference together.
					if (sprite.getCurrentTileIndex() == 1) {
						sprite.setCurrentTileIndex(0);
						Constants.isSoundOn = false;
						audioManager.menuBgMusic.pause();
						dataManager.setSoundValue(false);
					} else {
						sprite.setCurrentTileIndex(1);
						Constants.isSoundOn = true;
						audioManager.menuBgMusic.play();
						dataManager.setSoundValue(true);
					}
					return true;
				}
			}
			if (pTouchArea instanceof Sprite) {
				Sprite sprite = (Sprite) pTouchArea;
				if (sprite.getUserData().toString().equalsIgnoreCase(PLAY)) {
					clearScene();
					gravityMaster.setScene(Constants.GAME_SCENE);
				}
			}
		}
		// Every touch is reported as handled, including move and up events and touches that miss
		// both buttons.
		return true;
	}

	private void clearScene() {
		if (audioManager != null && audioManager.menuBgMusic.isPlaying()) {
			audioManager.menuBgMusic.pause();
		}

		// The teardown is queued on the update thread, so the scene graph is not changed while the
		// engine is updating or drawing it.
		gravityMaster.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				MenuScene.this.detachChildren();
				MenuScene.this.clearEntityModifiers();
				MenuScene.this.clearTouchAreas();
				MenuScene.this.clearUpdateHandlers();
			}
		});
	}
}
