// Stand-in for AndEngine's TouchEvent: a touch at a point, with MotionEvent's action codes.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	private final float mX, mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		// Cancel counts as up in this stub, unlike AndEngine, where cancel has its own
		// isActionCancel().
		return mAction == MotionEvent.ACTION_UP || mAction == MotionEvent.ACTION_CANCEL;
	}

	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}
}
