// Stand-in for AndEngine's Debug: logs errors.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.toString(), pThrowable);
	}
}
