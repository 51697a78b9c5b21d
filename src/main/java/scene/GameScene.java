/*
 * Runs the side-scrolling play scene: it sets up a zero-gravity physics world, then loads terrain
 * from the current level's XML, then places the dog and the gunman, and finally the HUD. That
 * order matters, because terrain and players are built on the physics world, body manager and
 * contact listener made first. Each frame, onManagedUpdate turns the dog's x into a distance,
 * appends the next level's terrain as the camera nears the current level's end, and fires a screen
 * blink near glow markers. Taps on the scene flip the dog's gravity, and taps on the HUD reload
 * the level or return to the menu. Level id, lap offset and grounded counter are static fields in
 * Constants shared with other classes.
 */
package scene;

import com.badlogic.gdx.math.Vector2;
import com.example.gravityguy.GravityMaster;

import common.Constants;

import java.util.ArrayList;

import manager.AudioManager;
import manager.BodyManager;
import manager.DataManager;
import manager.LevelManager;
import manager.TextureManager;

import object.Dog;
import object.GunMan;
import object.Terrain;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

import parsing.Child;

import physics.MaxStepPhysicsWorld;
import physics.PhysicsListener;

public class GameScene extends Scene implements IOnAreaTouchListener,
		IOnSceneTouchListener {
	private GravityMaster gravityMaster;
	private Dog dog;
	private GunMan gunMan;
	private BodyManager bodyManager;
	private LevelManager levelManager;
	private ArrayList<Child> objectList;
	private Sprite touchSprite;
	private HUD hud;
	private AudioManager audioManager;
	private Camera camera;
	/**
	 * Tags set as user data on the HUD sprites; onAreaTouched matches them case-insensitively to
	 * choose the action.
	 */
	private String RELOAD = "RELOAD";
	private String BACK = "BACK";
	private DataManager dataManager;
	private Text distanceText;
	private Text maxDistanceText;
	/**
	 * Distance in units of 32 px from initialDogX, truncated; it keeps growing across level
	 * changes because initialDogX is not reset when levels advance.
	 */
	private int dist;
	/**
	 * Best distance read once in the constructor and not changed during play.
	 */
	private int maxDistance;
	/**
	 * World x of the most recently loaded glow marker; 0 means none.
	 */
	private float glowX;
	/**
	 * World x of the glow that fires next; 0 means no glow is waiting.
	 */
	private float prevGlowX;
 	/**
 	 * World x where each level starts: index levelId-1 is the start of level levelId and index
 	 * levelId its end. For example, level 3 runs from 18165 to 29337, plus lapStartX.
 	 */
 	private float levelEndX[] = { 0, 8332, 18165, 29337, 37462, 48372, 58161,
			68845, 78809, 89389, 99124, 110080, 119361, 129112, 139065, 148723, 157303, 166961, 175541, 200000 };
	/**
	 * Evaluated before the constructor body, so it uses Constants.levelId and lapStartX as they
	 * stand when the scene is built; level 1 in the first lap gives 0 + 200 + 0 = 200.
	 */
	private float initialDogX = levelEndX[Constants.levelId - 1] + 200 + Constants.lapStartX;
	private PhysicsListener physicsListener;
	private MaxStepPhysicsWorld physicsWorld;
	private TextureManager textureManager;

	public GameScene(TextureManager textureManager,
			GravityMaster gravityMaster, DataManager dataManager,
			AudioManager audioManager) {
		// The same id is passed to setScene on reload.
		setUserData(Constants.GAME_SCENE);
		this.gravityMaster = gravityMaster;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		// The background does not depend on the physics world, so it can be set up first.
		addParallaxBackground();
		objectList = new ArrayList<Child>();
		levelManager = new LevelManager(gravityMaster);
		camera = gravityMaster.getEngine().getCamera();
		// Cached so the HUD can tell when the current run passes the saved best.
		maxDistance = (int) dataManager.getMaxDistValue();
		// audioManager may be null; then music and jump sounds are skipped. Otherwise, with sound
		// on, the music restarts from the beginning and loops.
		if(audioManager != null) {
			if (Constants.isSoundOn) {
				audioManager.bgMusic.seekTo(0);
				audioManager.bgMusic.play();
				audioManager.bgMusic.setLooping(true);
			}
		}
		// Must come before loadTerrains and addPlayers, which read physicsWorld, bodyManager and
		// physicsListener.
		addPhysicsWorld();
		loadTerrains();
		addPlayers();
		addButtons();
		// Reorders by z-index so the players (10) draw above the terrain (5) added before them.
		sortChildren();
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	/**
	 * Layers are attached back to front; more negative factors scroll faster, so the front layer
	 * at -30 moves most and the back layer at 0 stays still. Most layers sit on the bottom edge
	 * (CAMERA_HEIGHT minus texture height), with the tree and middle layers pushed 30 px lower.
	 */
	private void addParallaxBackground() {
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0,
						Constants.CAMERA_HEIGHT
								- textureManager.backParallaxITextureRegion
										.getHeight(),
						textureManager.backParallaxITextureRegion,
						gravityMaster.getVertexBufferObjectManager())));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, new Sprite(0,
						Constants.CAMERA_HEIGHT
								- textureManager.backTreeITextureRegion
										.getHeight() + 30, textureManager.backTreeITextureRegion,
						gravityMaster.getVertexBufferObjectManager())));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-15f, new Sprite(0,
						Constants.CAMERA_HEIGHT
								- textureManager.midParallaxITextureRegion
										.getHeight() + 30, textureManager.midParallaxITextureRegion,
						gravityMaster.getVertexBufferObjectManager())));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-30f, new Sprite(0, 0,
						textureManager.frontParallaxITextureRegion,
						gravityMaster.getVertexBufferObjectManager())));
		setBackground(autoParallaxBackground);	
	}

	/**
	 * The HUD is attached to the camera, so these items stay fixed on screen while the world
	 * scrolls: reload at the top right, back at the top left, and two distance labels at the top.
	 */
	private void addButtons() {
		hud = new HUD();
		camera.setHUD(hud);
		Sprite replay = new Sprite(Constants.CAMERA_WIDTH
				- textureManager.reloadITextureRegion.getWidth(), 0,
				textureManager.reloadITextureRegion,
				gravityMaster.getVertexBufferObjectManager());
		replay.setUserData(RELOAD);
		hud.registerTouchArea(replay);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(replay);

		Sprite back = new Sprite(0, 0, textureManager.backITextureRegion, 
				gravityMaster.getVertexBufferObjectManager());
		back.setUserData(BACK);
		hud.registerTouchArea(back);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(back);

		Text distText = new Text(370, 0, textureManager.gameSceneFont,
				"Distance :", gravityMaster.getVertexBufferObjectManager());
		hud.attachChild(distText);

		// The trailing 20 is the character capacity of the Text, which caps how long the distance
		// string can be.
		distanceText = new Text(520, 0, textureManager.gameSceneFont, "0", 20,
				gravityMaster.getVertexBufferObjectManager());
		hud.attachChild(distanceText);

		Text maxDistText = new Text(370, 40, textureManager.gameSceneFont,
				"Max Distance :", gravityMaster.getVertexBufferObjectManager());
		hud.attachChild(maxDistText);

		maxDistanceText = new Text(580, 40, textureManager.gameSceneFont,
				"" + (int) dataManager.getMaxDistValue(), 20,
				gravityMaster.getVertexBufferObjectManager());
		hud.attachChild(maxDistanceText);
	}

	/**
	 * Called once from the constructor and again on each level change. It appends the level's
	 * objects to the scene without removing earlier terrain. XML x values are shifted by the
	 * level's start and the lap offset; for example, an object at x 100 in level 2 of the first
	 * lap lands at 8332 + 100 = 8432.
	 */
	private void loadTerrains() {
		// Load level via XML
		objectList = levelManager.loadLevel("xml/level" + Constants.levelId
				+ ".xml");

		for (int i = 0; i < objectList.size(); i++) {
			String type = objectList.get(i).getType();
			float x = objectList.get(i).getX() + levelEndX[Constants.levelId - 1] + Constants.lapStartX;
			float y = objectList.get(i).getY();
			float rotation = objectList.get(i).getRotation();
			if (type.equalsIgnoreCase("GLOW")) {
				// Each glow shifts the previous latest glow into the pending slot; loading glows
				// at A then B from an empty state leaves prevGlowX = A and glowX = B.
				prevGlowX = glowX;
				glowX = x;
				createGlowEffect(x, y, rotation);

			} else
				createTerrain(type, x, y, rotation);
		}
		sortChildren();
	}

	/**
	 * Draws a glow1 sprite 243 px left of x and two glow2 sprites 80 px to its right. At rotation
	 * 180 the glow2 sprites stack downward from glow1; otherwise they stack upward, starting 136
	 * px above it, with the third a further three quarters of glow2's height away.
	 */
	private void createGlowEffect(float x, float y, float rotation) {
		if (rotation == 180) {
			Sprite glow1 = new Sprite(x - 243, y - 50, textureManager.glow1ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow1);

			Sprite glow2 = new Sprite(glow1.getX() + 80, glow1.getY() + 50,
					textureManager.glow2ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow2);

			Sprite glow3 = new Sprite(glow1.getX() + 80, glow2.getY()
					+ (glow2.getHeight() * 3 / 4),
					textureManager.glow2ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow3);
		}
		else {
			Sprite glow1 = new Sprite(x - 243, y - 55, textureManager.glow1ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow1);

			Sprite glow2 = new Sprite(glow1.getX() + 80, glow1.getY() - 136,
					textureManager.glow2ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow2);

			Sprite glow3 = new Sprite(glow1.getX() + 80, glow2.getY()
					- (glow2.getHeight() * 3 / 4),
					textureManager.glow2ITextureRegion,
					gravityMaster.getVertexBufferObjectManager());
			attachChild(glow3);
		}
	}

	/**
	 * Maps the type name, compared case-insensitively, to a texture region and a body id equal to
	 * the upper-case name. TRACKn and HURDLEn use array index n - 1.
	 */
	private void createTerrain(String type, float x, float y, float rotation) {
		ITextureRegion iTextureRegion = null;
		String bodyId = null;

		if (type.equalsIgnoreCase("TRACK2")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[1];
			bodyId = "TRACK2";
		} else if (type.equalsIgnoreCase("TRACK4")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[3];
			bodyId = "TRACK4";

		} else if (type.equalsIgnoreCase("TRACK1")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[0];
			bodyId = "TRACK1";

		} else if (type.equalsIgnoreCase("TRACK6")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[5];
			bodyId = "TRACK6";

		} else if (type.equalsIgnoreCase("TRACK9")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[8];
			bodyId = "TRACK9";
		} else if (type.equalsIgnoreCase("TRACK8")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[7];
			bodyId = "TRACK8";
		} else if (type.equalsIgnoreCase("TRACK11")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[10];
			bodyId = "TRACK11";

		} else if (type.equalsIgnoreCase("TRACK12")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[11];
			bodyId = "TRACK12";

		} else if (type.equalsIgnoreCase("TRACK14")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[13];
			bodyId = "TRACK14";

		} else if (type.equalsIgnoreCase("TRACK15")) {
			iTextureRegion = textureManager.bigTerrainsITextureRegions[14];
			bodyId = "TRACK15";

		} else if (type.equalsIgnoreCase("SMALLTRACK7")) {
			iTextureRegion = textureManager.smallTerrain7;
			bodyId = "SMALLTRACK7";

		} else if (type.equalsIgnoreCase("SMALLTRACK17")) {
			iTextureRegion = textureManager.smallTerrain17;
			bodyId = "SMALLTRACK17";

		} else if (type.equalsIgnoreCase("SMALLTRACK15")) {
			iTextureRegion = textureManager.smallTerrain15;
			bodyId = "SMALLTRACK15";

		} else if (type.equalsIgnoreCase("SMALLTRACK11")) {
			iTextureRegion = textureManager.smallTerrain11;
			bodyId = "SMALLTRACK11";

		} else if (type.equalsIgnoreCase("SMALLTRACK14")) {
			iTextureRegion = textureManager.smallTerrain14;
			bodyId = "SMALLTRACK14";

		} else if (type.equalsIgnoreCase("SMALLTRACK18")) {
			iTextureRegion = textureManager.smallTerrain18;
			bodyId = "SMALLTRACK18";

		} else if (type.equalsIgnoreCase("HURDLE1")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[0];
			bodyId = "HURDLE1";

		} else if (type.equalsIgnoreCase("HURDLE2")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[1];
			bodyId = "HURDLE2";

		} else if (type.equalsIgnoreCase("HURDLE3")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[2];
			bodyId = "HURDLE3";

		} else if (type.equalsIgnoreCase("HURDLE4")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[3];
			bodyId = "HURDLE4";

		} else if (type.equalsIgnoreCase("HURDLE5")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[4];
			bodyId = "HURDLE5";

		} else if (type.equalsIgnoreCase("HURDLE6")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[5];
			bodyId = "HURDLE6";

		} else if (type.equalsIgnoreCase("HURDLE7")) {
			iTextureRegion = textureManager.hurdleTerrainsITextureRegions[6];
			bodyId = "HURDLE7";

		} else if (type.equalsIgnoreCase("SPEEDTERRAIN")) {
			iTextureRegion = textureManager.speedTerrainITextureRegion;
			bodyId = "SPEEDTERRAIN";

		}
	

		Terrain terrain = new Terrain(x, y, iTextureRegion,
				gravityMaster.getVertexBufferObjectManager(), physicsWorld,
				bodyManager, camera, gravityMaster,rotation);
		// Below the players' z-index of 10, so terrain is drawn behind them once children are
		// sorted.
		terrain.setZIndex(5);
		terrain.createBody(bodyId);
		// A rotation of 180 marks terrain on the upper side, drawn upside down.
		if(rotation == 180)
			terrain.setFlippedVertical(true);
		attachChild(terrain);
	}

	/**
	 * Dog and gunman keep references to each other, and the contact listener gets both.
	 * physicsListener must already exist, so addPhysicsWorld has to run first.
	 */
	private void addPlayers() {
		dog = new Dog(initialDogX, 250, 88, 75, textureManager.dogITiledTextureRegion,
				gravityMaster.getVertexBufferObjectManager(), physicsWorld, gravityMaster, this, textureManager);
		dog.setZIndex(10);
		attachChild(dog);

		// The gunman starts 300 px behind the dog at the same height.
		gunMan = new GunMan(dog.getX() - 300, 250, 74, 75, textureManager.gunmanITiledTextureRegion,
				gravityMaster.getVertexBufferObjectManager(), physicsWorld);
		attachChild(gunMan);

		dog.setGunMan(gunMan);
		gunMan.setZIndex(10);
		gunMan.setDog(dog);

		physicsListener.setDog(dog);
		
		physicsListener.setGunMan(gunMan);
	}

	private void addPhysicsWorld() {
		bodyManager = new BodyManager(gravityMaster, this);
		// Zero gravity vector, so the world applies no pull of its own; the third argument lets
		// idle bodies sleep.
		physicsWorld = new MaxStepPhysicsWorld(0, new Vector2(0, 0), true);
		physicsListener = new PhysicsListener(gravityMaster, this, physicsWorld, audioManager, textureManager);
		physicsWorld.setContactListener(physicsListener);
		// Registered as an update handler so the world steps with each scene update.
		registerUpdateHandler(physicsWorld);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// For example, a dog at x 1800 with initialDogX 200 gives (1800 - 200) / 32 = 50.
		dist = (int) ((dog.getX() - initialDogX) / 32f);
		distanceText.setText("" + dist);

		// Only the label changes here; the stored best is written by storeDistance.
		if (dist > maxDistance) {
			maxDistanceText.setText("" + dist);
		}
		// The next level loads once the camera center passes 500 px before the current level's
		// end. Level 1 in the first lap triggers past 8332 - 500 = 7832, then level 2 loads at
		// offset 8332.
		if(camera.getCenterX() > Constants.lapStartX + levelEndX[Constants.levelId] - 500) {
			Constants.levelId++;
			// After level 18 play wraps to level 1, and the lap offset grows by 175541, the end of
			// level 18, so the course repeats right after it.
			if(Constants.levelId > 18) {
				Constants.levelId = 1;
				Constants.lapStartX += 175541;
			}
			loadTerrains();			
		}
		// prevGlowX of 0 means no glow is waiting. 246 roughly matches the 243 px offset of the
		// first glow sprite. Moving the trigger to glowX stops the same glow from firing every
		// frame; once the latest glow has fired, both are cleared so that no later load arms it again.
		if(dog.getX() > prevGlowX - 246 && prevGlowX != 0) {
			blinkTheScreen();
			if (prevGlowX == glowX)
				glowX = 0;
 			prevGlowX = glowX;
		}
		// Without this call the children and the registered physics world would stop updating.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Flashes a black overlay three times, each a 0.2 s fade from alpha 0.3 to 0, then removes it.
	 */
	private void blinkTheScreen() {
		final Rectangle rectangle = new Rectangle(camera.getCenterX() - 2048, camera.getCenterY() - 300, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, gravityMaster.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Re-anchors to the camera every frame so the overlay stays on screen while the
				// camera scrolls; this also overrides the starting position given in the
				// constructor.
				setPosition(camera.getCenterX() - 512, camera.getCenterY() - 300);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		rectangle.setColor(0.0f, 0.0f, 0.0f);
		rectangle.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.2f, 0.3f, 0.0f, new IEntityModifier.IEntityModifierListener() {					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
				}), 3, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// The detach is queued on the update thread so the overlay is not removed
						// while the scene is still updating it.
						gravityMaster.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								rectangle.detachSelf();
							}
						});						
					}
				}));		
		attachChild(rectangle);
	}
	
	/**
	 * Acts only on action-down over a sprite and returns true for every touch, so area touches are
	 * always consumed.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			this.touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if (this.touchSprite.getUserData().toString()
						.equalsIgnoreCase(RELOAD)) {
					// Unlike the field initializer, this reset leaves out the 200 px offset, so it
					// lands on the level's exact start.
					initialDogX = levelEndX[Constants.levelId - 1] + Constants.lapStartX;
					camera.setCenter(initialDogX - 200, 300);
					// Forces the camera to apply the new center at once, before the scene switch.
					camera.onUpdate(1000);
					System.out.println("reload pressed");
					clearScene();
					gravityMaster.setScene(Constants.GAME_SCENE);
				} else if (this.touchSprite.getUserData().toString()
						.equalsIgnoreCase(BACK)) {
					clearScene();
					camera.setCenter(512, 300);
		    		camera.onUpdate(1000);
		    		// Removes the HUD so the game buttons and labels do not show over the menu.
		    		camera.setHUD(null);
					gravityMaster.setScene(Constants.MENU_SCENE);
				}
			}
		}
		return true;
	}

	/**
	 * Pauses the music if it is playing and tears down the scene's children, modifiers, touch
	 * areas and handlers. The tear-down runs on the update thread because this is reached from a
	 * touch callback.
	 */
	private void clearScene() {
		if(audioManager != null) {
			if (audioManager.bgMusic.isPlaying())
				audioManager.bgMusic.pause();
		}		
		gravityMaster.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	/**
	 * A jump needs action-down and a non-negative Constants.dogGroundedCounter. Setting the
	 * counter to -1 blocks more flips until it becomes non-negative again.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()
				&& Constants.dogGroundedCounter >= 0) {
			if(audioManager != null) {
				if (Constants.isSoundOn) {
					audioManager.jumpSound.play();
				}
			}
			Constants.dogGroundedCounter = -1;
			changeGravity();
		}
		return true;
	}

	/**
	 * Reverses the dog's vertical velocity and rotates it 0 to 180 degrees over 0.2 s. When the
	 * rotation ends, the vertical flip is toggled and the horizontal flip cleared. The dog's x at
	 * the moment of the flip is added to the gunman's list.
	 */
	private void changeGravity() {
		dog.setVelocityY((dog.getVelocityY() * -1));
		dog.registerEntityModifier(new RotationModifier(0.2f, 0f, 180f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
							dog.setFlippedHorizontal(false);
							dog.setFlippedVertical(!dog.isFlippedVertical());							
					}
				}));
		
		gunMan.getChangeGravityX().add(dog.getX());
	}

	/**
	 * Saves the current distance when it ties or beats the best loaded at construction.
	 */
	public void storeDistance() {
		if (dist >= maxDistance) {
			dataManager.setMaxDistValue(dist);
		}
	}
	
	/**
	 * Does the same camera and start reset as the reload button, without clearing or switching the
	 * scene.
	 */
	public void reloadPositionsOfLevel() {
		initialDogX = levelEndX[Constants.levelId - 1] + Constants.lapStartX;
		camera.setCenter(initialDogX - 200, 300);
		camera.onUpdate(1000);
	}

}
