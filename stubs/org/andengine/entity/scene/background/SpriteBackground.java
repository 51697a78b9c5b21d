// Stand-in for AndEngine's SpriteBackground: an entity shown behind a scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class SpriteBackground extends Background {

	private final IEntity mEntity;

	public SpriteBackground(final IEntity pEntity) {
		super(0, 0, 0);
		mEntity = pEntity;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mEntity.onUpdate(pSecondsElapsed);
	}
}
