/*
 * Static helpers that create AndEngine textures and fonts. Each call makes its own atlas, loads it
 * into the engine's texture manager and covers it with a same-sized
 * TransparentBitmapTextureAtlasSource at the origin. Only then is an image asset or a typeface put
 * on it. The caller receives a texture region or a font that is already loaded.
 */
package common;

import android.graphics.Typeface;

import com.example.gravityguy.GravityMaster;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {

	public static boolean flagSound = false;

	/**
	 * The atlas must be at least as large as the image. The image is split evenly into columns x
	 * rows tiles: a 512x128 image with 4 columns and 1 row gives four 128x128 tiles.
	 */
	public static ITiledTextureRegion loadTiledTexture(int textureWidth,
			int textureHeight, int columns, int rows, String path,
			GravityMaster activity) {
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getEngine().getTextureManager(), textureWidth,
				textureHeight, BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);
		// The transparent source covers the full atlas at the same origin as the asset. Any area
		// the image does not reach is filled from it.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				mBitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(
						textureWidth, textureHeight), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, activity, path, 0,
						0, columns, rows);
	}

	/**
	 * Uses the bold default system typeface on a fixed 256x256 atlas, with antialiasing on. The
	 * font must be loaded into the font manager before its text can be drawn.
	 */
	public static Font loadFont(int fontSize, int fontColor,
			GravityMaster activity) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(activity
				.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = new Font(activity.getEngine().getFontManager(),
				mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				fontSize, true, fontColor);

		activity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		activity.getEngine().getFontManager().loadFont(mFont);

		return mFont;
	}

	/**
	 * font is an asset path for a font file, resolved by FontFactory. Otherwise the steps match
	 * loadFont.
	 */
	public static Font loadCustomFont(int fontSize, int fontColor,
			String font, GravityMaster activity) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(activity
				.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = FontFactory.createFromAsset(activity.getFontManager(),
				mFontTexture, activity.getAssets(), font, fontSize, true,
				fontColor);

		activity.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		activity.getEngine().getFontManager().loadFont(mFont);

		return mFont;
	}

	/**
	 * Non-tiled version of loadTiledTexture. The image is placed at the top-left corner and the
	 * region is sized to the asset.
	 */
	public static ITextureRegion loadTexture(int width, int height,
			String path, GravityMaster gravityMaster) {

		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				gravityMaster.getEngine().getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gravityMaster.getEngine().getTextureManager()
				.loadTexture(mBitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				mBitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(
						width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, gravityMaster, path, 0, 0);
	}
}
