// Stand-in for AndEngine's SmoothCamera: setCenter sets a target that each update moves the centre
// toward, at most the given speed in pixels a second. The zoom is not modelled.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final float stepX = mMaxVelocityX * pSecondsElapsed;
		final float stepY = mMaxVelocityY * pSecondsElapsed;
		final float dX = Math.max(-stepX, Math.min(stepX, mTargetCenterX - getCenterX()));
		final float dY = Math.max(-stepY, Math.min(stepY, mTargetCenterY - getCenterY()));
		mXMin += dX;
		mYMin += dY;
	}
}
