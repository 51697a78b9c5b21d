// Stand-in for AndEngine's Font: a typeface at a size and colour, whose glyphs would go to its
// texture.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface,
			final float pSize, final boolean pAntiAlias, final int pColor) {
		// The manager, texture and anti-alias flag are ignored here; AndEngine's font draws its
		// glyphs into that texture.
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public Typeface getTypeface() {
		return mTypeface;
	}
}
