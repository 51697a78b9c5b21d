// Stand-in for AndEngine's TextureOptions: filtering is a renderer's concern, so only the option
// the game names.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
