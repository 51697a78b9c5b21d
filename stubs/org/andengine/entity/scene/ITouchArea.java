// Stand-in for AndEngine's ITouchArea: something a scene's touches can hit.
package org.andengine.entity.scene;

public interface ITouchArea {

	boolean contains(float pX, float pY);

	float getX();

	float getY();
}
