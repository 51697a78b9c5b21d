/*
 * Caps the elapsed time that each update passes to AndEngine's Box2D world.
 */
package physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Physics world that never steps further than one step's length in a single update, so a long
 * frame cannot push bodies through each other. With 0 steps per second the step length is
 * infinite and every update steps by the time that passed.
 */
public class MaxStepPhysicsWorld extends PhysicsWorld {

	private final float maxStepLength;

	public MaxStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
		super(gravity, allowSleep);
		// At 60 steps a second this is about 0.0167 s, so a 0.05 s frame steps only 0.0167 s. The
		// rest of that frame's time is dropped, not carried into the next update.
		maxStepLength = 1.0f / stepsPerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(Math.min(pSecondsElapsed, maxStepLength));
	}
}
