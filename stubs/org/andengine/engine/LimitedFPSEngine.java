// Stand-in for AndEngine's LimitedFPSEngine: the stand-in Engine with a given number of updates a
// second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, 1000 / pFramesPerSecond);
	}
}
