// Stand-in for AndEngine's MusicFactory: opens the asset under a shared base path, so a missing
// file fails as on a device.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		// No MediaPlayer is prepared, unlike AndEngine's Music.
		return new Music();
	}
}
