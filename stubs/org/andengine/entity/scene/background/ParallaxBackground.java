// Stand-in for AndEngine's ParallaxBackground: layers that scroll by their own factor of one
// parallax value.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;

public class ParallaxBackground extends Background {

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	/**
	 * Only stored here; AndEngine draws the shape offset by factor times parallax value.
	 */
	public static class ParallaxEntity {

		private final float mParallaxFactor;
		private final RectangularShape mShape;

		public ParallaxEntity(final float pParallaxFactor, final RectangularShape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}
	}
}
