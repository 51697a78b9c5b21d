/*
 * Supplies a fully transparent bitmap of a fixed size to an AndEngine bitmap texture atlas, and
 * reports that size so the atlas reserves exactly that area.
 */
package common;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Atlas source of a given size whose bitmap is fully transparent; Utility places one under every
 * image so the atlas pixels the image does not cover stay clear.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getTextureWidth() {
		return width;
	}

	@Override
	public int getTextureHeight() {
		return height;
	}

	/**
	 * Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or less, so
	 * this source needs a positive size.
	 */
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config bitmapConfig) {
		// A new bitmap starts with every pixel transparent.
		return Bitmap.createBitmap(width, height, bitmapConfig);
	}
}
