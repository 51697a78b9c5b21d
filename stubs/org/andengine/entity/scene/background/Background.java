// Stand-in for AndEngine's Background: a plain colour behind a scene, not drawn here.
package org.andengine.entity.scene.background;

public class Background {

	private final float mRed, mGreen, mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
