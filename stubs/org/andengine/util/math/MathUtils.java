// Stand-in for AndEngine's MathUtils.
package org.andengine.util.math;

public final class MathUtils {

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
