package com.dralaria.gravitydog;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("false");
}
