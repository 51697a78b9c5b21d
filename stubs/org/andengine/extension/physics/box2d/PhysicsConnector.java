// Stand-in for AndEngine's Box2D extension PhysicsConnector: keeps a shape's centre on its body
// and its rotation on the body's angle.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector {

	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	private final RectangularShape mShape;
	private final Body mBody;

	public PhysicsConnector(final RectangularShape pShape, final Body pBody) {
		mShape = pShape;
		mBody = pBody;
	}

	/**
	 * Unlike AndEngine's, this takes no elapsed time and is not an IUpdateHandler.
	 */
	public void onUpdate() {
		final Vector2 position = mBody.getPosition();
		mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
				position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		mShape.setRotation(MathUtils.radToDeg(mBody.getAngle()));
	}
}
