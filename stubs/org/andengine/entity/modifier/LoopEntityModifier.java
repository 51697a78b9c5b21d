// Stand-in for AndEngine's LoopEntityModifier: runs its modifier the given number of times.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private final IEntityModifierListener mListener;
	private int mLoop;
	private boolean mStarted, mFinished;

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount,
			final IEntityModifierListener pListener) {
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
		mListener = pListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			mListener.onModifierStarted(this, pItem);
		}
		mEntityModifier.onUpdate(pSecondsElapsed, pItem);
		if (mEntityModifier.isFinished()) {
			// A count of -1 ends after one run here, while AndEngine loops forever for -1
			// (LOOP_CONTINUOUS).
			if (++mLoop < mLoopCount) {
				mEntityModifier.reset();
			} else {
				mFinished = true;
				mListener.onModifierFinished(this, pItem);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
		mLoop = 0;
		mStarted = false;
		mFinished = false;
	}
}
