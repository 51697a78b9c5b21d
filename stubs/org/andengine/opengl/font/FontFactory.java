// Stand-in for AndEngine's FontFactory: a font from a typeface file in the app's assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class FontFactory {

	public static Font createFromAsset(final FontManager pFontManager, final BitmapTextureAtlas pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		// The path is used as given, unlike AndEngine, which puts FontFactory's asset base path in
		// front of it.
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize,
				pAntiAlias, pColor);
	}
}
