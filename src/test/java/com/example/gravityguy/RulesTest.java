/*
 * Checks the rules under the game's behaviours by building objects directly: level file defaults,
 * bodies built from a bodies file, font loading, speed terrain by height, contact counting and the
 * gun man's pull back. Contact checks use small worlds of their own, so only the listener under
 * test sees those contacts. Some tests play first to get a live dog and gun man, then reset the
 * Constants counters the game has moved.
 */
package com.example.gravityguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import common.Constants;
import common.Utility;

import java.util.ArrayList;

import manager.BodyManager;
import manager.LevelManager;
import manager.TextureManager;

import object.Dog;
import object.GunMan;
import object.Terrain;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

import parsing.Child;

import physics.PhysicsListener;

import scene.GameScene;

/** The rules the jobs rest on, where a fault would slip past the job tests. */
public class RulesTest extends GameHarness {

	@Test
	public void levelEntriesDefaultMissingAttributesAndAMissingFileGivesNoList() {
		launch();
		// Missing attributes come back as an empty type and zeros.
		ArrayList<Child> children = new LevelManager(activity).loadLevel("xml/defaults.xml");
		assertEquals(2, children.size());
		Child bare = children.get(0);
		assertEquals("", bare.getType());
		assertEquals(0, bare.getX() + bare.getY() + bare.getWidth() + bare.getHeight() + bare.getRotation(), 0);
		Child hurdle = children.get(1);
		assertEquals("HURDLE1", hurdle.getType());
		assertEquals(5, hurdle.getX(), 0);
		assertEquals(180, hurdle.getRotation(), 0);
		// A missing file gives null, not an empty list.
		assertNull(new LevelManager(activity).loadLevel("xml/missing.xml"));
	}

	@Test
	public void bodyManagerBuildsAStaticChainForEachFixture() {
		launch();
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		// 320,64 px and 90 degrees become 10,2 m and π/2 rad, at 32 px per metre.
		Body body = new BodyManager(activity, new Scene()).createBody(new Vector2(320, 64), "ramp",
				"bodies/test.xml", 90, world, PhysicsFactory.createFixtureDef(1, 0, 0.5f, false));
		assertEquals(BodyDef.BodyType.StaticBody, body.getType());
		assertEquals(10, body.getPosition().x, 1e-4);
		assertEquals(2, body.getPosition().y, 1e-4);
		assertEquals(Math.PI / 2, body.getAngle(), 1e-4);
		// The ramp has two fixtures, one chain each: three vertices, then two.
		assertEquals(2, body.getFixtureList().size);
		ChainShape first = (ChainShape) body.getFixtureList().get(0).getShape();
		ChainShape second = (ChainShape) body.getFixtureList().get(1).getShape();
		assertEquals(3, first.getVertexCount());
		assertEquals(2, second.getVertexCount());
		Vector2 vertex = new Vector2();
		second.getVertex(1, vertex);
		// 5,2 m is 160,64 px at 32 px per metre.
		assertEquals(new Vector2(5, 2), vertex);
	}

	@Test
	public void customFontLoadsFromTheAssets() {
		launch();
		assertNotNull(Utility.loadCustomFont(24, Color.BLACK, "fonts/NotoMono-Regular.ttf", activity).getTypeface());
		try {
			Utility.loadCustomFont(24, Color.BLACK, "fonts/missing.ttf", activity);
			// AssertionError is an Error, not a RuntimeException, so the catch below lets it
			// through and the test fails.
			throw new AssertionError("a missing font loaded");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void onlyTerrainExactly231PixelsTallIsSpeedTerrain() {
		launch();
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		// 230 and 232 around 231 show the rule is an exact match, not a threshold.
		for (int height : new int[] {230, 231, 232}) {
			Terrain terrain = new Terrain(0, 0, new TextureRegion(1024, height),
					activity.getVertexBufferObjectManager(), world, null, activity.getEngine().getCamera(), activity, 0);
			terrain.createBody("ANY");
			Body body = field(terrain, "terrainBody");
			assertEquals(height == 231 ? "SPEEDTERRAIN" : "TERRAIN", body.getUserData());
		}
	}

	/** Lets a dynamic body tagged a touch a static body tagged b in a world of their own. */
	private Body touch(PhysicsListener listener, String a, String b) {
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		world.setContactListener(listener);
		PhysicsFactory.createCircleBody(world, 0, 0, 20, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1, 0, 0, false)).setUserData(b);
		// createCircleBody takes pixels, so centres 10 px apart with 20 px radii overlap, and the
		// first step begins a contact.
		Body moving = PhysicsFactory.createCircleBody(world, 10, 0, 20, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0, false));
		moving.setUserData(a);
		world.onUpdate(0.016f);
		return moving;
	}

	@Test
	public void contactsCountOnlyForTheDogAndTheCatchOnlyWhileItRuns() {
		play();
		GameScene game = (GameScene) scene();
		TextureManager textures = field(activity, "textureManager");
		PhysicsListener listener = new PhysicsListener(activity, game, null, null, textures);
		listener.setDog(dog());
		listener.setGunMan(gunMan());
		Constants.dogGroundedCounter = -1;
		Constants.dogOnSpeedTerrainCounter = -1;

		// Tags other than the dog's count for nothing, even on speed terrain.
		touch(listener, "GUNMAN", "SPEEDTERRAIN");
		assertEquals(-1, Constants.dogGroundedCounter);
		assertEquals(-1, Constants.dogOnSpeedTerrainCounter);

		// "dog" here and "DOG" below both count, so the tags match without regard to case.
		Body dog = touch(listener, "dog", "TERRAIN");
		assertEquals(0, Constants.dogGroundedCounter);
		assertEquals(-1, Constants.dogOnSpeedTerrainCounter);
		// setTransform takes metres, so 10 is 320 px away, past both radii, and the next step ends
		// the contact.
		dog.setTransform(10, 0, 0);
		dog.getWorld().step(0.016f, 8, 8);
		assertEquals(-1, Constants.dogGroundedCounter);

		// The roles are swapped: the static body is the dog, so either fixture can be the dog.
		dog = touch(listener, "SpeedTerrain", "DOG");
		assertEquals(0, Constants.dogOnSpeedTerrainCounter);
		dog.setTransform(10, 0, 0);
		dog.getWorld().step(0.016f, 8, 8);
		assertEquals(-1, Constants.dogOnSpeedTerrainCounter);
		assertNull(game.getChildScene());

		touch(listener, "GUNMAN", "DOG");
		// The gun man touching the running dog opens the game-over scene.
		assertEquals(Constants.GAME_OVER_SCENE, id(game.getChildScene()));
		game.setChildScene(null, false, false, false);
		dog().stopDog();
		// Once the dog has stopped, the same contact in the other order starts nothing.
		touch(listener, "DOG", "GUNMAN");
		assertNull(game.getChildScene());
	}

	@Test
	public void theGunManIsPulledBackBehindTheDogWhenHeStrays() {
		play();
		idle(500);
		Dog dog = dog();
		GunMan gunMan = gunMan();
		Vector2 dogAt = dog.getDogBody().getPosition();
		// Strays in metres: 40 behind, at y -10, at y 30, and 10 ahead.
		float[][] strayTo = {{dogAt.x - 40, dogAt.y}, {dogAt.x - 5, -10}, {dogAt.x - 5, 30}, {dogAt.x + 10, dogAt.y}};
		for (float[] stray : strayTo) {
			gunMan.getGunManBody().setTransform(stray[0], stray[1], 0);
			idle(32);
			Vector2 at = gunMan.getGunManBody().getPosition();
			// 9.375 m is 300 px at 32 px per metre; he goes back that far behind the dog, at the
			// dog's height.
			assertEquals(dog.getDogBody().getPosition().x - 9.375f, at.x, 0.6);
			assertEquals(dog.getDogBody().getPosition().y, at.y, 0.6);
		}
	}
}
