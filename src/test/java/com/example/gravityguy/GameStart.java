/*
 * Runs GravityMaster for four seconds of looper time and logs each scene change. It asserts
 * nothing, so it fails only when the launch or an engine tick throws.
 */
package com.example.gravityguy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Android's part only. It starts GravityMaster as Android does (create, start,
 * resume), lets the main looper run the engine's own loop for a few seconds, and prints the id of
 * each scene the engine shows. Surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		GravityMaster activity = Robolectric.buildActivity(GravityMaster.class).setup().get();
		Scene shown = null;
		// Checks every 100 ms from 0 to 4000, so a change is logged up to 100 ms late; the switch
		// to the menu at two seconds shows as 2000 or 2100.
		for (int millis = 0; millis <= 4000; millis += 100) {
			Scene scene = activity.getEngine().getScene();
			if (scene != shown) {
				shown = scene;
				System.out.println("scene " + scene.getUserData() + " shown after " + millis + " ms");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
}
