/*
 * Base class for the Robolectric game tests. Each test launches GravityMaster and moves the engine
 * on by idling the main looper, which runs the engine's handler ticks. Tests then read scene
 * children, HUD texts and the static Constants. Taps are given in camera coordinates and scaled to
 * the content view's pixels before they are dispatched. Saved settings must be written before
 * launch, and the statics are reset before every test.
 */
package com.example.gravityguy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import common.Constants;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import object.Dog;
import object.GunMan;
import object.Terrain;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the README's start does and plays it as a player would: taps on the content
 * view in camera coordinates, the back key, pause and resume.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	/**
	 * Set by launch and kept, so that the next launch can end the previous activity first.
	 */
	protected ActivityController<GravityMaster> controller;
	protected GravityMaster activity;

	@Before
	public void resetGameState() {
		// The game keeps its state in statics, which outlive one test's activity.
		Constants.levelId = 1;
		Constants.lapStartX = 0;
		Constants.isSoundOn = true;
		// -1 means no contact: RulesTest sees one contact raise a counter to 0 and its end bring
		// it back to -1.
		Constants.dogGroundedCounter = -1;
		Constants.dogOnSpeedTerrainCounter = -1;
	}

	/** Saves settings as an earlier run would have left them. */
	protected static void savedSettings(boolean soundOn, float maxDist) {
		// commit writes synchronously, so the values are stored before the launch that follows
		// reads them; PREF_FIRST_RUN false marks the run as not the first.
		RuntimeEnvironment.getApplication().getSharedPreferences(GravityMaster.class.getName(), Context.MODE_PRIVATE)
				.edit().putBoolean("PREF_FIRST_RUN", false).putBoolean("soundOn", soundOn)
				.putFloat("maxDist", maxDist).commit();
	}

	protected float savedMaxDist() {
		// The -1 default tells a missing value apart from a saved 0.
		return activity.getPreferences(Context.MODE_PRIVATE).getFloat("maxDist", -1);
	}

	protected void launch() {
		if (controller != null) {
			// Ends the lifecycle of an activity from an earlier launch in the same test before a
			// new one starts.
			controller.pause().stop().destroy();
		}
		// setup takes the activity through create, start, postCreate, resume and visible.
		controller = Robolectric.buildActivity(GravityMaster.class).setup();
		activity = controller.get();
	}

	protected void toMenu() {
		launch();
		// 2100 ms covers the loading scene's two seconds with a margin; GameJobsTest sees the
		// switch between 1900 and 2100 ms.
		idle(2100);
	}

	protected void play() {
		toMenu();
		// The menu spot that playShowsLevelOneWithTheHud shows to open the game scene.
		tap(531, 425);
		idle(100);
	}

	protected void idle(long millis) {
		// idleFor moves the paused looper's clock forward and runs every message due on the way,
		// including each 16 ms engine tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void tap(float cameraX, float cameraY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera to view pixels; the engine's onTouch scales back. On a view 2048 wide with a
		// camera 1024 wide, 512 becomes 1024 px and then 512 again.
		float x = cameraX * view.getWidth() / Constants.CAMERA_WIDTH;
		float y = cameraY * view.getHeight() / Constants.CAMERA_HEIGHT;
		// Down and up share one time and position, and go straight to the view without a looper
		// turn.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected static int id(Scene scene) {
		// Scenes carry their id as user data; null user data or a non-number throws.
		return Integer.parseInt(scene.getUserData().toString());
	}

	protected static <T> T child(IEntity parent, Class<T> type, int index) {
		Scene scene = (Scene) parent;
		for (int i = 0; i < scene.getChildCount(); i++) {
			// index counts down only on matches, so with children [Terrain, Dog, Terrain], Terrain
			// at index 1 gives the third child.
			if (type.isInstance(scene.getChildByIndex(i)) && index-- == 0) {
				return type.cast(scene.getChildByIndex(i));
			}
		}
		// Null when fewer than index + 1 children match; a parent that is not a Scene throws
		// ClassCastException at the cast.
		return null;
	}

	protected static int count(Scene scene, Class<?> type) {
		int count = 0;
		// Asks for each next index until none is left, rescanning the children every time.
		while (child(scene, type, count) != null) {
			count++;
		}
		return count;
	}

	protected Dog dog() {
		return child(scene(), Dog.class, 0);
	}

	protected GunMan gunMan() {
		return child(scene(), GunMan.class, 0);
	}

	protected String hudText(int index) {
		// HUD Text children in order: index 1 is the distance and 3 the max distance. After game
		// over the HUD is null, so this throws.
		return child(activity.getEngine().getCamera().getHUD(), Text.class, index).getText().toString();
	}

	/** Distance as the HUD shows it. */
	protected int distance() {
		return Integer.parseInt(hudText(1));
	}

	/**
	 * Plays on until the condition holds, a frame at a time, flipping as a player would when a
	 * hurdle is ahead on the dog's side and a flip is possible. False when the run ends first.
	 */
	protected boolean playUntil(BooleanSupplier condition) {
		// 30000 frames of 16 ms cap a call at 480 s of game time.
		for (int frame = 0; frame < 30000 && !condition.getAsBoolean(); frame++) {
			// The run has ended once a child scene, the game-over scene, is shown.
			if (scene().getChildScene() != null) {
				return false;
			}
			Dog dog = dog();
			// A flip sets the vertical velocity to -20, so a positive velocity means the dog is on
			// the floor side.
			boolean onFloor = dog.getVelocityY() > 0;
			for (int i = 0; i < scene().getChildCount(); i++) {
				if (scene().getChildByIndex(i) instanceof Terrain) {
					Terrain hurdle = (Terrain) scene().getChildByIndex(i);
					float ahead = hurdle.getX() - dog.getX() - dog.getWidth();
					// A hurdle is terrain exactly 64 wide whose left edge is 0 to 500 px past the
					// dog's right edge. With the dog at 600, 100 wide, and a hurdle at 1000, ahead
					// is 300. Its centre below 300 puts it on the floor side, which must match the
					// dog's side, and a counter of 0 or more means the dog touches something.
					if (hurdle.getWidth() == 64 && ahead > 0 && ahead < 500
							&& onFloor == hurdle.getY() + hurdle.getHeight() / 2 > 300
							&& Constants.dogGroundedCounter >= 0) {
						// Several hurdles that match in one frame give several taps; a tap while
						// the dog is in the air leaves its velocity alone.
						tap(512, 300);
					}
				}
			}
			idle(16);
		}
		// Checked again, so hitting the frame cap reports the condition as it stands.
		return condition.getAsBoolean();
	}

	/** Lets the run go on with no taps until it ends. */
	protected void runUntilGameOver() {
		// About 32 s at most; it returns quietly if no child scene appears, so callers assert the
		// game over themselves.
		for (int frame = 0; frame < 2000 && scene().getChildScene() == null; frame++) {
			idle(16);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField searches only the owner's own class, not its superclasses.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing or renamed field fails the test as an assertion.
			throw new AssertionError(e);
		}
	}
}
