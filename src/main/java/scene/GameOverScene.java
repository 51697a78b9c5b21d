/*
 * Builds the overlay shown when the level fails: a panel centred on the camera, a failure banner
 * and two tappable buttons for home and replay. Buttons are told apart by the string stored in
 * their user data, and onAreaTouched acts only on the press. Either choice first clears this
 * scene's children, modifiers, touch areas and handlers on the update thread, then asks
 * GravityMaster to switch scenes.
 */
package scene;

import com.example.gravityguy.GravityMaster;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class GameOverScene extends  Scene implements IOnAreaTouchListener , IOnSceneTouchListener{
	private AudioManager audioManager;
	private Sprite touchSprite;
	private String RELOAD = "RELOAD";
	private String HOME = "HOME";
	private GravityMaster gravityMaster;
	private TextureManager textureManager;
	private GameScene gameScene;
	private Camera camera;
	
	public GameOverScene(TextureManager textureManager,
			GravityMaster gravityMaster, GameScene gameScene){
		this.gravityMaster = gravityMaster;
		this.textureManager = textureManager;
		this.gameScene = gameScene;
		setUserData(Constants.GAME_OVER_SCENE);
		camera = gravityMaster.getEngine().getCamera();
		// With no background, the scene beneath, which keeps drawing when this one is attached as
		// a non-modal-draw child, stays visible around the panel.
		setBackgroundEnabled(false);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		addButtons();
	}
	
	private void addButtons() {
		// The panel's top-left is the camera centre minus half the region size; for example, a
		// centre x of 512 and a width of 400 give x 312, which puts home at 462 and replay at 662.
		Sprite sprite = new Sprite(camera.getCenterX()-
				textureManager.buttonBgITextureRegion.getWidth()/2,
				camera.getCenterY()-textureManager.
				buttonBgITextureRegion.getHeight()/2,
				textureManager.buttonBgITextureRegion.deepCopy()
				,gravityMaster.getVertexBufferObjectManager());
		attachChild(sprite);
		
		Sprite levelFailSprite = new Sprite(sprite.getX()+35,sprite.getY()+45,
				textureManager.levelFailITextureRegion.deepCopy()
				,gravityMaster.getVertexBufferObjectManager());
		attachChild(levelFailSprite);
		Sprite homeSprite = new Sprite(sprite.getX()+150,sprite.getY()+210
				,textureManager.homeITextureRegion.deepCopy(),gravityMaster.getVertexBufferObjectManager());
		// Only home and replay are registered as touch areas, so touches on the panel and the
		// banner never reach onAreaTouched.
		registerTouchArea(homeSprite);
		homeSprite.setUserData(HOME);
		attachChild(homeSprite);
		
		Sprite reloadSprite = new Sprite(sprite.getX()+350,homeSprite.getY()
				,textureManager.gameOverReplayITextureRegion.deepCopy(),gravityMaster.getVertexBufferObjectManager());
		registerTouchArea(reloadSprite);
		reloadSprite.setUserData(RELOAD);
		attachChild(reloadSprite);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		if(pTouchArea instanceof Sprite){
			// The touched sprite is kept so that onSceneTouchEvent can reset its scale later.
			touchSprite = (Sprite)pTouchArea;
			if(pSceneTouchEvent.isActionDown()){
				
				if(touchSprite.getUserData().toString()
						.equalsIgnoreCase(RELOAD)){
					// Level positions are reset before this scene is cleared and the game scene is set.
					gameScene.reloadPositionsOfLevel();
					clearScene();
					gravityMaster.setScene(Constants.GAME_SCENE);
				}
				else if(touchSprite.getUserData().toString()
						.equalsIgnoreCase(HOME)){
					clearScene();
					gravityMaster.getEngine().getCamera().setCenter(512, 300);
					// The camera is updated right after recentring so the menu is shown with the
					// new centre.
					gravityMaster.getEngine().getCamera().onUpdate(1000);
					gravityMaster.getEngine().getCamera().setHUD(null);
					gravityMaster.setScene(Constants.MENU_SCENE);
				}
			}
		}
		// Returning true marks every area touch as handled, including moves and releases that
		// trigger nothing.
		return true;
	}
	
	private void clearScene(){
		if(audioManager!=null&&Constants.isSoundOn&&audioManager.bgMusic.isPlaying())
			audioManager.bgMusic.pause();
		// Posting the removal to the update thread keeps the entity tree from changing while the
		// engine is iterating over it.
		gravityMaster.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				GameOverScene.this.detachChildren();
				GameOverScene.this.clearEntityModifiers();
				GameOverScene.this.clearTouchAreas();
				GameOverScene.this.clearUpdateHandlers();
			}
		});

	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Any scene touch restores the last touched button to normal scale; until a button has
		// been touched the field is null and nothing happens.
		if(touchSprite!=null)
			touchSprite.setScale(1.0f);
		return true;
	}
}
