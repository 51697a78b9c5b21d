// Stand-in for AndEngine's RectangularShape: an entity with a size that can be touched within its
// bounds.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;

public abstract class RectangularShape extends Entity implements ITouchArea {

	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Ignores rotation and scale, which AndEngine's contains takes into account.
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}
}
