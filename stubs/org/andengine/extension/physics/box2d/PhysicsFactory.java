// Stand-in for AndEngine's Box2D extension PhysicsFactory: fixture definitions, and circle and box
// bodies from pixel measures.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.util.math.MathUtils;

public final class PhysicsFactory {

	private static final float RATIO = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity,
			final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX,
			final float pCenterY, final float pRadius, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pRadius / RATIO);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, 0, pBodyType, pFixtureDef, circle);
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final RectangularShape pShape,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidth() / 2 / RATIO, pShape.getHeight() / 2 / RATIO);
		// Uses the shape's own x and y and unscaled size, where AndEngine takes its scene centre
		// and scaled size, so a shape under a moved parent or with a scale gives a different body
		// here.
		return createBody(pPhysicsWorld, pShape.getX() + pShape.getWidth() / 2,
				pShape.getY() + pShape.getHeight() / 2, pShape.getRotation(), pBodyType, pFixtureDef, box);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY,
			final float pRotation, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef,
			final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / RATIO, pCenterY / RATIO);
		bodyDef.angle = MathUtils.degToRad(pRotation);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
