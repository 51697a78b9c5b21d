// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions placed in an atlas,
// sized from their source; an asset's size is read from the image in the app's assets, under a
// shared base path. A region that does not fit its atlas fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		return place(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getTextureWidth(),
				pSource.getTextureHeight(), "source");
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return place(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight, pAssetPath);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		place(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight, pAssetPath);
		return new TiledTextureRegion(bounds.outWidth / pTileColumns, bounds.outHeight / pTileRows,
				pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options readBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing or unreadable asset throws in this stub; AndEngine logs it and goes on
			// with a 0x0 region.
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}

	private static TextureRegion place(final BitmapTextureAtlas pAtlas, final int pX, final int pY,
			final int pWidth, final int pHeight, final String pName) {
		// Only the far edges and a non-positive width are checked, so a negative pX or pY passes;
		// AndEngine throws for negative coordinates and accepts a zero-size source.
		if (pWidth <= 0 || pX + pWidth > pAtlas.getWidth() || pY + pHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pName + " (" + pWidth + "x" + pHeight + ") does not fit its "
					+ pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas");
		}
		return new TextureRegion(pWidth, pHeight);
	}
}
