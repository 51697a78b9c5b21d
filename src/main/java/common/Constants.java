/*
 * Holds game-wide values: the fixed camera size, string keys for tracks, hurdles, characters and
 * terrain, the integer scene ids, and several mutable static fields that any class can read and
 * change as shared process state.
 */
package common;

public class Constants {
	/**
	 * World size of the camera. GravityMaster halves these values to centre the view at (512,
	 * 300).
	 */
	public final static int CAMERA_WIDTH = 1024;
	public final static int CAMERA_HEIGHT = 600;

	/**
	 * Mutable statics shared across the whole process. levelId starts at 1 and lapStartX starts at
	 * 0.
	 */
	public static int levelId = 1;
	public static int lapStartX = 0;

	/**
	 * Each key's value is the same text as its constant name.
	 */
	public final static String TRACK1 = "TRACK1";
	public final static String TRACK2 = "TRACK2";
	public final static String TRACK3 = "TRACK3";
	public final static String TRACK4 = "TRACK4";
	public final static String TRACK5 = "TRACK5";
	public final static String TRACK6 = "TRACK6";
	public final static String TRACK7 = "TRACK7";
	public final static String TRACK8 = "TRACK8";
	public final static String TRACK9 = "TRACK9";
	public final static String TRACK10 = "TRACK10";
	public final static String TRACK11 = "TRACK11";
	public final static String TRACK12 = "TRACK12";
	public final static String TRACK13 = "TRACK13";
	public final static String TRACK14 = "TRACK14";
	public final static String TRACK15 = "TRACK15";
	public static final String SMALLTRACK7 = "SMALLTRACK7";
	public static final String SMALLTRACK14 = "SMALLTRACK14";
	public static final String SMALLTRACK15 = "SMALLTRACK15";
	public static final String SMALLTRACK17 = "SMALLTRACK17";
	public static final String SMALLTRACK11 = "SMALLTRACK11";
	public static final String SMALLTRACK18 = "SMALLTRACK18";
	public static final String SPEEDTERRAIN = "SPEEDTERRAIN";
	public static final String HURDLE1 = "HURDLE1";
	public static final String HURDLE2 = "HURDLE2";
	public static final String HURDLE3 = "HURDLE3";
	public static final String HURDLE4 = "HURDLE4";
	public static final String HURDLE5 = "HURDLE5";
	public static final String HURDLE6 = "HURDLE6";
	public static final String HURDLE7 = "HURDLE7";
	
	public final static String DOG = "DOG";
	public static final String GLOW = "GLOW";
	public static final String GUNMAN = "GUNMAN";
	public final static String TERRAIN = "TERRAIN";
	
	/**
	 * GravityMaster checks this before pausing or resuming any music. It defaults to true and is
	 * not read from DataManager here.
	 */
	public static boolean isSoundOn = true;
	
	/**
	 * Compared with each scene's user data in GravityMaster.onKeyDown, so each scene needs a
	 * distinct id.
	 */
	public final static int LOADING_SCENE = 0;
	public final static int MENU_SCENE = 1;
	public final static int LEVEL_SELECT_SCENE = 2;
	public final static int GAME_SCENE = 3;
	public final static int GAME_OVER_SCENE = 4;
	
	/**
	 * Both counters start at -1.
	 */
	public static int dogGroundedCounter = -1;
	public static int dogOnSpeedTerrainCounter = -1;
}
