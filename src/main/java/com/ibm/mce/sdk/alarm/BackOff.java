/*
 * Keeps each queue's current step and any Retry-After override in a separate preferences file,
 * keyed by getClassName() plus a suffix, so subclasses need distinct class names. Writes use
 * apply(), which updates the in-memory values at once and saves in the background.
 */
package com.ibm.mce.sdk.alarm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Retry schedule of one queue: each failure moves one step along getBackOffTimeInMin() (staying on
 * the last step), a success starts again from the first. The step is kept in preferences under
 * getClassName(), so it survives the process. A server's Retry-After value (seconds) overrides the
 * next wait once.
 */
public abstract class BackOff {

	private static final String PREFS_NAME = "com.ibm.mce.sdk.backoff";
	private static final String STEP_SUFFIX = "_step";
	private static final String OVERRIDE_SUFFIX = "_override";

	private final Context context;

	public BackOff(Context context) {
		this.context = context;
	}

	public abstract String getClassName();

	/**
	 * @return the waits between retries, in minutes
	 */
	public abstract long[] getBackOffTimeInMin();

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private int getStep() {
		return prefs().getInt(getClassName() + STEP_SUFFIX, 0);
	}

	/**
	 * @return the wait before the next attempt, in milliseconds
	 */
	public long getBackoffInMs() {
		long override = prefs().getLong(getClassName() + OVERRIDE_SUFFIX, -1L);
		// An override stays in force for every call until increaseBackoff or resetBackOff removes
		// it. 120 seconds gives 120000 ms, and a negative value falls through to the plan.
		if (override >= 0) {
			return override * 1000L;
		}
		long[] plan = getBackOffTimeInMin();
		// The step is capped at the last index, and the plan needs at least one entry, since an
		// empty one gives index -1. With {1, 5, 30}, step 0 waits 60000 ms, and step 2 and beyond
		// wait 1800000 ms.
		int step = Math.min(getStep(), plan.length - 1);
		return plan[step] * 60L * 1000L;
	}

	public void increaseBackoff() {
		int step = Math.min(getStep() + 1, getBackOffTimeInMin().length - 1);
		prefs().edit().putInt(getClassName() + STEP_SUFFIX, step)
				.remove(getClassName() + OVERRIDE_SUFFIX).apply();
	}

	public void resetBackOff() {
		prefs().edit().putInt(getClassName() + STEP_SUFFIX, 0)
				.remove(getClassName() + OVERRIDE_SUFFIX).apply();
	}

	/**
	 * @param backoff the wait the server asked for, in seconds
	 */
	public void setOverride(long backoff) {
		prefs().edit().putLong(getClassName() + OVERRIDE_SUFFIX, backoff).apply();
	}
}
