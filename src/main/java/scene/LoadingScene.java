package scene;

import com.example.gravityguy.GravityMaster;

import common.Constants;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

// this is the first scene of the game, which will load other resources after showing
// the loading screen for 2 seconds.
public class LoadingScene extends Scene {
	public LoadingScene(final TextureManager textureManager, final GravityMaster gravityMaster) {
		setUserData(Constants.LOADING_SCENE);
		
		Sprite loadingBg = new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.loadingBgRegion.deepCopy(), gravityMaster.getVertexBufferObjectManager()){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering smooths colour banding in the background image.
				pGLState.enableDither();
 				super.preDraw(pGLState, pCamera);
			}
		};
		this.setBackground(new SpriteBackground(loadingBg));
		// load the textures of the other scenes before switching scenes
		this.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Runs once, after 2 seconds on the update thread. All other scenes' textures are
				// loaded before switching to the menu.
				textureManager.loadGameTexture();
				textureManager.loadLevelSelectTexture();
				textureManager.loadMenuTexture();
				textureManager.loadGameOverTexture();
				gravityMaster.setScene(Constants.MENU_SCENE);
				// Removes the handler so the callback cannot fire again.
				LoadingScene.this.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
}
