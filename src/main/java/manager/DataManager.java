/*
 * Stores the sound setting and a best distance in the activity's private SharedPreferences. Both
 * values are seeded the first time an instance finds no first-run mark.
 */
package manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.gravityguy.GravityMaster;

public class DataManager {

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

	public DataManager(GravityMaster gravityMaster) {

		// getPreferences returns the activity's own preference file.
		gamePreferences = gravityMaster.getPreferences(Context.MODE_PRIVATE);

		// A single editor is kept and used for every write.
		prefEditor = gamePreferences.edit();

		// The first-run key is missing on a fresh install, so it reads as true. Seeding stores
		// soundOn true and maxDist 0, then records false so later constructions skip this step.
		if (isFirstRun()) {
			setInitialLevelDetail();
			setFirstRun(false);
		}

	}

	private void setFirstRun(boolean firstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, firstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	@SuppressLint("CommitPrefEdits")
	private void setInitialLevelDetail() {

		// Each put is committed at once and synchronously.
		prefEditor.putBoolean("soundOn", true).commit();
		prefEditor.putFloat("maxDist", 0f).commit();

	}

	public boolean getSoundValue() {
		// The false default applies only when the key is missing, which the first-run seeding
		// prevents.
		return gamePreferences.getBoolean("soundOn", false);
	}

	public void setSoundValue(boolean isSoundOn) {
		prefEditor.putBoolean("soundOn", isSoundOn).commit();
	}

	public float getMaxDistValue() {
		return gamePreferences.getFloat("maxDist", 0f);
	}

	public void setMaxDistValue(float maxDistValue) {
		// Overwrites unconditionally. Whether the new value is larger is left to the caller.
		prefEditor.putFloat("maxDist", maxDistValue).commit();
	}
}
