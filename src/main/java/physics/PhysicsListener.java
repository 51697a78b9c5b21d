/*
 * Box2D contact callbacks that turn collisions into game state: touches involving the dog update
 * shared counters in Constants, and a dog–gunman touch ends the level. Bodies are told apart by
 * comparing their user data strings case-insensitively, so every colliding body needs non-null
 * user data. The dog and gunman come through setters and must be set before any dog–gunman
 * contact.
 */
package physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.example.gravityguy.GravityMaster;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import object.Dog;
import object.GunMan;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameOverScene;
import scene.GameScene;

public class PhysicsListener implements ContactListener{
	private Dog dog;
	private GunMan gunMan;
	private GameScene gameScene;
	private TextureManager textureManager;
	private GravityMaster gravityMaster;
	private AudioManager audioManager;
	
	public PhysicsListener(GravityMaster gravityMaster, GameScene gameScene,
			PhysicsWorld physicsWorld, AudioManager audioManager,
			TextureManager textureManager) {
		this.gameScene = gameScene;
		this.textureManager = textureManager;
		this.gravityMaster = gravityMaster;
		this.audioManager = audioManager;
	}

	@Override
	public void beginContact(Contact contact) {
		// Any contact with the dog on either side, whatever the other body, resets the grounded
		// counter to 0, and endContact sets it to -1 for the same contacts.
		if(contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG")||
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))){
			Constants.dogGroundedCounter=0;
		}
		
		// Because && binds tighter than ||, this matches exactly the two orderings of a
		// dog–speed-terrain pair, and each new such contact adds one.
		if((contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("SPEEDTERRAIN"))||
				(contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("SPEEDTERRAIN"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))){
			Constants.dogOnSpeedTerrainCounter++;
		}
		
		// The dynamic-body test is reached only for a dog–gunman pair, and it keeps this branch
		// from running again once the dog's body is no longer dynamic.
		if(((contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("GUNMAN"))||
				(contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("GUNMAN"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG")))
				&&(dog.getDogBody().getType().equals(BodyDef.BodyType.DynamicBody))){
			
			if(audioManager!=null&&Constants.isSoundOn){
				audioManager.collideSound.play();
			}
			
			dog.makeDogStatic();
			dog.stopAnimation();
			gunMan.stopAnimation();
			gravityMaster.getEngine().getCamera().setHUD(null);
			// The flags are AndEngine's modal draw, update and touch settings: the game scene
			// keeps drawing and updating underneath, while touches go only to the game-over scene.
			gameScene.setChildScene(new GameOverScene(textureManager,
					gravityMaster, gameScene), false, false, true);
		}
	}
	@Override
	public void endContact(Contact contact) {
		if(((contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("SPEEDTERRAIN"))||
				((contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("SPEEDTERRAIN"))&&
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))))){
			// The counter is set to -1 rather than decremented, so ending any one speed-terrain
			// contact clears the count even if others remain.
			Constants.dogOnSpeedTerrainCounter=-1;
		}
		
		if(contact.getFixtureA().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG")||
				(contact.getFixtureB().getBody().getUserData().toString()
				.equalsIgnoreCase("DOG"))){
			Constants.dogGroundedCounter=-1;
		}
	}
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
	public void setDog(Dog dog) {
		this.dog = dog;
	}
	public void setGunMan(GunMan gunMan) {
		this.gunMan = gunMan;
	}
}
