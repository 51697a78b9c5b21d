// Stand-in for AndEngine's GLState: there is no GL here, so it only keeps what was asked.
package org.andengine.opengl.util;

public class GLState {

	private boolean mDitherEnabled;

	public void enableDither() {
		// Only the flag is set; AndEngine also enables GL dithering.
		mDitherEnabled = true;
	}
}
