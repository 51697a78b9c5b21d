// Stand-in for AndEngine's IEntity: what the game and the stand-in call through the interface.
package org.andengine.entity;

public interface IEntity {

	void onUpdate(float pSecondsElapsed);

	IEntity getParent();

	void setParent(IEntity pEntity);

	int getZIndex();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	float getX();

	float getY();

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);
}
