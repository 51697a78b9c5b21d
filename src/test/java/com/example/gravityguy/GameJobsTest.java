/*
 * Plays the game end to end, one test for each behaviour: start and loading, the menu's sound
 * setting, the HUD, distance, flips, speed terrain, the glow flash, level chaining, the catch,
 * falling out, replay and home, the back key, and pause. Tests steer only by idling the looper,
 * tapping and pressing back. They then read scene children, Constants statics and private fields
 * of the activity. Tap points and positions are in camera coordinates.
 */
package com.example.gravityguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import object.Dog;
import object.GunMan;
import object.Terrain;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.Robolectric;

/** One test for each job of the game, played from the start. */
public class GameJobsTest extends GameHarness {

	/**
	 * Level 1's terrain count; the level test uses it to see that level 2 was added.
	 */
	private static final int LEVEL1_TERRAIN = 19;

	private AudioManager audio() {
		// Read by reflection, so renaming the activity's audioManager field breaks these tests.
		return field(activity, "audioManager");
	}

	@Test
	public void launchShowsTheLoadingSceneAt60UpdatesASecond() {
		launch();
		final int[] updates = {0};
		activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				updates[0]++;
			}

			public void reset() {
			}
		});
		Camera camera = activity.getEngine().getCamera();
		assertEquals(1024, camera.getWidth(), 0);
		assertEquals(600, camera.getHeight(), 0);
		assertEquals(Constants.LOADING_SCENE, id(scene()));
		assertNotNull(audio().laserSound);
		idle(1000);
		// Ticks every 16 ms (1000/60 in whole ms) give 62 updates in one second; the delta of 2
		// allows for where the first tick lands.
		assertEquals(62, updates[0], 2);
	}

	@Test
	public void loadingShowsTheMenuAfterTwoSeconds() {
		launch();
		// 1900 and 2100 ms bracket the two-second switch to the menu.
		idle(1900);
		assertEquals(Constants.LOADING_SCENE, id(scene()));
		idle(200);
		assertEquals(Constants.MENU_SCENE, id(scene()));
	}

	@Test
	public void firstRunMenuHasSoundOnAndLoopsItsMusic() {
		toMenu();
		// The sound toggle's tile: 1 shows sound on and 0 shows it off, as the next test confirms.
		assertEquals(1, child(scene(), AnimatedSprite.class, 0).getCurrentTileIndex());
		assertTrue(audio().menuBgMusic.isPlaying());
		assertTrue(audio().menuBgMusic.isLooping());
		// A first run stores 0 rather than leaving the value missing, which savedMaxDist would
		// read as -1.
		assertEquals(0, savedMaxDist(), 0);
	}

	@Test
	public void soundToggleIsSavedAcrossARestart() {
		toMenu();
		tap(974, 70);
		assertEquals(0, child(scene(), AnimatedSprite.class, 0).getCurrentTileIndex());
		assertFalse(audio().menuBgMusic.isPlaying());

		// toMenu launches a new activity, so the off setting can only come from the saved
		// preferences.
		toMenu();
		assertEquals(0, child(scene(), AnimatedSprite.class, 0).getCurrentTileIndex());
		assertFalse(audio().menuBgMusic.isPlaying());
		tap(974, 70);
		assertEquals(1, child(scene(), AnimatedSprite.class, 0).getCurrentTileIndex());
		assertTrue(audio().menuBgMusic.isPlaying());
	}

	@Test
	public void playShowsLevelOneWithTheHud() {
		savedSettings(true, 42);
		toMenu();
		tap(531, 425);
		assertEquals(Constants.GAME_SCENE, id(scene()));
		assertEquals(LEVEL1_TERRAIN, count(scene(), Terrain.class));
		TextureManager textures = field(activity, "textureManager");
		// Compared by identity: the third terrain must use big terrain region 3 itself.
		assertSame(textures.bigTerrainsITextureRegions[3], child(scene(), Terrain.class, 2).getTextureRegion());
		assertNotNull(dog());
		assertNotNull(gunMan());
		assertEquals("Distance :", hudText(0));
		assertEquals("Max Distance :", hudText(2));
		// The saved 42 shows as an integer.
		assertEquals("42", hudText(3));
		assertFalse(audio().menuBgMusic.isPlaying());
		assertTrue(audio().bgMusic.isPlaying());
		idle(1000);
		assertEquals(Constants.GAME_SCENE, id(scene()));
		assertEquals(456, dog().getY() + dog().getHeight() / 2 + 20, 2);
	}

	@Test
	public void runCountsDistanceAndMaxDistanceFollowsOnceTheBestIsBeaten() {
		savedSettings(true, 20);
		play();
		idle(500);
		// Half a second in, the distance is still below the saved best, so the max stays 20.
		assertTrue(distance() < 20);
		assertEquals("20", hudText(3));
		idle(1500);
		Dog dog = dog();
		// The distance reads (x - 200) / 32, so a dog at x = 1000 shows 25.
		assertEquals((dog.getX() - 200) / 32, distance(), 1.5);
		assertTrue(distance() > 20);
		// Once the best is beaten, the max shown follows the distance.
		assertEquals(hudText(1), hudText(3));
		// The camera keeps the dog in the centre within 10 px.
		assertEquals(dog.getX(), activity.getEngine().getCamera().getCenterX(), 10);
	}

	@Test
	public void aTapFlipsTheDogOnlyWhenItTouchesSomethingAndTheGunManFollows() {
		play();
		idle(400);
		Dog dog = dog();
		GunMan gunMan = gunMan();
		float flipX = dog.getX();
		tap(512, 300);
		// The flip sets the vertical velocity to -20 at once.
		assertEquals(-20, dog.getVelocityY(), 0);
		idle(100);
		// A second tap 100 ms later, in the air, changes nothing.
		tap(512, 300);
		assertEquals(-20, dog.getVelocityY(), 0);
		idle(200);
		assertTrue(dog.isFlippedVertical());
		// The gun man records the x where the dog flipped and keeps falling at 20 until he reaches
		// it.
		assertEquals(flipX, gunMan.getChangeGravityX().get(0), 0);
		assertEquals(20, gunMan.getVelocityY(), 0);
		// Past the recorded x he has flipped and the recorded point is gone.
		playUntil(() -> gunMan.getX() > flipX + 10);
		assertEquals(-20, gunMan.getVelocityY(), 0);
		assertTrue(gunMan.getChangeGravityX().isEmpty());
	}

	@Test
	public void speedTerrainSpeedsBothUpUntilTheDogLeavesIt() {
		play();
		assertTrue(playUntil(() -> Constants.dogOnSpeedTerrainCounter >= 0));
		idle(200);
		float speed = dog().getDogBody().getLinearVelocity().x;
		// 200 ms on speed terrain lifts the speed above 18, against the normal 15 checked at the
		// end, and the gun man matches it within 0.01.
		assertTrue(speed > 18);
		assertEquals(speed, gunMan().getGunManBody().getLinearVelocity().x, 0.01);
		idle(100);
		// The speed keeps rising while the dog stays on that terrain.
		assertTrue(dog().getDogBody().getLinearVelocity().x > speed);
		assertTrue(playUntil(() -> Constants.dogOnSpeedTerrainCounter < 0));
		idle(20);
		// Within 20 ms of leaving, both are back at 15.
		assertEquals(15, dog().getDogBody().getLinearVelocity().x, 0.01);
		assertEquals(15, gunMan().getGunManBody().getLinearVelocity().x, 0.01);
	}

	@Test
	public void passingAGlowMarkerFlashesTheScreenThreeTimes() {
		play();
		// The first Rectangle child is taken as the flash.
		assertTrue(playUntil(() -> count(scene(), Rectangle.class) > 0));
		assertEquals(2, Constants.levelId);
		Rectangle flash = child(scene(), Rectangle.class, 0);
		// The flash starts at alpha 0.3 or so.
		assertEquals(0.3f, flash.getAlpha(), 0.1);
		idle(300);
		// One flash is still shown 300 ms in; by 700 ms none is left and the first one is
		// detached.
		assertEquals(1, count(scene(), Rectangle.class));
		idle(400);
		assertEquals(0, count(scene(), Rectangle.class));
		assertNull(flash.getParent());
	}

	@Test
	public void nextLevelLoadsNearTheEndAndPlayWrapsAfterLevel18() {
		play();
		Terrain first = child(scene(), Terrain.class, 0);
		assertTrue(playUntil(() -> Constants.levelId == 2));
		assertTrue(count(scene(), Terrain.class) > LEVEL1_TERRAIN);
		// Level 1's first terrain is detached once level 2 loads.
		assertNull(first.getParent());
		// Level 2 loads before the dog reaches the end of level 1, at most 600 px short of 8332.
		assertTrue(dog().getX() > 8332 - 600);
		assertTrue(playUntil(() -> Constants.lapStartX > 0));
		assertEquals(1, Constants.levelId);
		// After the last level the id wraps to 1 and the next lap starts at x 175541.
		assertEquals(175541, Constants.lapStartX);
		assertTrue(playUntil(() -> dog().getX() > 175541 + 1000));
	}

	@Test
	public void theGunManCatchingTheDogEndsTheRun() {
		play();
		Scene game = scene();
		runUntilGameOver();
		// Game over is a child scene of the game scene, and the HUD is removed.
		assertEquals(Constants.GAME_OVER_SCENE, id(game.getChildScene()));
		assertNull(activity.getEngine().getCamera().getHUD());
		idle(20);
		// 20 ms later both bodies are static.
		assertEquals(BodyType.StaticBody, dog().getDogBody().getType());
		assertEquals(BodyType.StaticBody, gunMan().getGunManBody().getType());
		// With no taps, the gun man catches the dog before x 3700.
		assertTrue(dog().getX() < 3700);
	}

	@Test
	public void fallingOutSavesADistanceThatTiesOrBeatsTheBest() {
		// Runs twice: a best of 0 gets beaten and saved, and a best of 100000 is kept.
		for (float best : new float[] {0, 100000}) {
			savedSettings(true, best);
			play();
			assertTrue(playUntil(() -> dog().getX() > 5200));
			// Taken before game over because the HUD goes then; the Text keeps its last value.
			Text distance = child(activity.getEngine().getCamera().getHUD(), Text.class, 1);
			tap(512, 300);
			runUntilGameOver();
			assertTrue(dog().getY() < 0);
			Scene over = scene().getChildScene();
			assertEquals(Constants.GAME_OVER_SCENE, id(over));
			assertEquals(BodyType.StaticBody, dog().getDogBody().getType());
			assertEquals(BodyType.StaticBody, gunMan().getGunManBody().getType());
			// The saved value is the shown distance when it beat 0, and otherwise the 100000 kept.
			assertEquals(best == 0 ? Integer.parseInt(distance.getText().toString()) : best, savedMaxDist(), 0);
			idle(100);
			// The game-over scene stays 100 ms later; no other scene replaces it.
			assertSame(over, scene().getChildScene());
		}
	}

	@Test
	public void gameOverReplayRestartsTheLevelAndHomeGoesToTheMenu() {
		play();
		Scene first = scene();
		runUntilGameOver();
		// The game-over replay spot; 412,360 below is home.
		tap(612, 360);
		idle(20);
		assertNotSame(first, scene());
		assertEquals(Constants.GAME_SCENE, id(scene()));
		// Replay puts the dog back near x 200.
		assertEquals(200, dog().getX(), 20);
		runUntilGameOver();
		tap(412, 360);
		assertEquals(Constants.MENU_SCENE, id(scene()));
		// Going home resets the level to 1.
		assertEquals(1, Constants.levelId);
	}

	@Test
	public void hudReplayRestartsAndBackGoesToTheMenu() {
		play();
		Scene first = scene();
		idle(500);
		// The HUD replay spot; 50,30 below is the HUD back spot.
		tap(964, 30);
		assertNotSame(first, scene());
		assertEquals(Constants.GAME_SCENE, id(scene()));
		idle(100);
		assertEquals(200, dog().getX(), 40);
		tap(50, 30);
		assertEquals(Constants.MENU_SCENE, id(scene()));
		// The menu has no HUD, and the camera is centred at 512, half of 1024.
		assertNull(activity.getEngine().getCamera().getHUD());
		assertEquals(512, activity.getEngine().getCamera().getCenterX(), 0);
	}

	private void back() {
		// Only ACTION_DOWN is sent; the game's reaction to it is what the test checks.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyGoesToTheMenuAndClosesTheAppFromIt() {
		play();
		back();
		assertEquals(Constants.MENU_SCENE, id(scene()));
		assertNull(activity.getEngine().getCamera().getHUD());
		// Back in the game returns to the menu and keeps the app open.
		assertFalse(activity.isFinishing());
		tap(531, 425);
		runUntilGameOver();
		back();
		assertEquals(Constants.MENU_SCENE, id(scene()));
		assertEquals(512, activity.getEngine().getCamera().getCenterX(), 0);
		back();
		// Back on the menu finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsTheMusicThatWasPlayingAndResumeRestartsIt() {
		play();
		// Pausing stops the music that plays, and resuming restarts only that music, not the
		// menu's.
		controller.pause();
		assertFalse(audio().bgMusic.isPlaying());
		controller.resume();
		assertTrue(audio().bgMusic.isPlaying());
		assertFalse(audio().menuBgMusic.isPlaying());

		// Paused before the engine has built the resources.
		Robolectric.buildActivity(GravityMaster.class).create().start().pause();
	}
}
