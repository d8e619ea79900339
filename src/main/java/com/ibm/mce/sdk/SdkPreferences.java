/*
 * Stores the SDK's settings under its own keys in the shared file of Preferences, with each getter
 * supplying a default when nothing is stored. The start configuration is kept as JSON through
 * PropertyContainerJsonTemplate; the rest are plain flags, counters, times and intervals in
 * milliseconds.
 */
package com.ibm.mce.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.property.PropertyContainerJsonTemplate;

import org.json.JSONObject;

/**
 * SDK-wide settings: the configuration the SDK was started with, first-start flag, log file
 * rotation, events and session intervals, service activation times.
 */
public class SdkPreferences extends Preferences {

	private static final String TAG = "SdkPreferences";

	/**
	 * These are key names in the shared "MCE" file; renaming one makes its stored value look
	 * absent, so the getter returns its default.
	 */
	private static final String MCE_CONFIGURATION = "mceConfiguration";
	private static final String APP_OPEN_FIRST_TIME = "appOpenFirstTime";
	private static final String CURRENT_LOG_ITERATION = "currentLogIteration";
	private static final String CURRENT_LOG_FOLDER = "currentLogFolder";
	private static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";
	private static final String EVENTS_INTERVAL = "eventsInterval";
	private static final String SESSION_TRACKING_ENABLED = "sessionTrackingEnabled";
	private static final String SESSION_TRACKING_INTERVAL = "sessionTrackingInterval";
	private static final String SESSION_DURATION = "sessionDuration";
	private static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
	private static final String NEXT_SERVICE_ACTIVATION = "nextServiceActivation";
	private static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";
	private static final String DATABASE_IMPL = "databaseImpl";

	/** Default events flush interval: 15 minutes. */
	private static final long DEFAULT_EVENTS_INTERVAL = 15L * 60L * 1000L;
	/** Default phone-home interval: one day. */
	private static final long DEFAULT_PHONE_HOME_INTERVAL = 24L * 60L * 60L * 1000L;
	/** Default session timeout: 20 minutes. */
	private static final long DEFAULT_SESSION_DURATION = 20L * 60L * 1000L;

	/**
	 * Keeps the configuration as JSON, so a later start without an explicit configuration uses the
	 * same one. A null configuration removes the stored one.
	 */
	public static void setMceConfiguration(Context context, MceSdkConfiguration configuration) {
		if (configuration == null) {
			remove(context, MCE_CONFIGURATION);
			return;
		}
		// Any failure, even an Error, is only logged; the previously stored configuration is left
		// in place, since setString is not reached.
		try {
			JSONObject json = new PropertyContainerJsonTemplate().toJSON(configuration);
			setString(context, MCE_CONFIGURATION, json.toString());
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to store the sdk configuration", t);
		}
	}

	/**
	 * @return the stored configuration, or null when none is stored or it can't be read
	 */
	public static MceSdkConfiguration getMceConfiguration(Context context) {
		String json = getString(context, MCE_CONFIGURATION, null);
		if (json == null) {
			return null;
		}
		try {
			// The cast expects JSON written by setMceConfiguration. JSON that doesn't parse or
			// isn't a MceSdkConfiguration lands in the catch, and the bad string stays stored, so
			// every later call logs and returns null again until it is overwritten or removed.
			return (MceSdkConfiguration) new PropertyContainerJsonTemplate().fromJSON(new JSONObject(json));
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to read the stored sdk configuration", t);
			return null;
		}
	}

	public static boolean isAppOpenFirstTime(Context context) {
		// Defaults to true, so a fresh install reads as a first open until
		// setAppOpenFirstTime(context, false) is stored.
		return getBoolean(context, APP_OPEN_FIRST_TIME, true);
	}

	public static void setAppOpenFirstTime(Context context, boolean firstTime) {
		setBoolean(context, APP_OPEN_FIRST_TIME, firstTime);
	}

	/**
	 * @return the folder of the log iteration being written, or null before the first one
	 */
	public static String getCurrentLogFolder(Context context) {
		return getString(context, CURRENT_LOG_FOLDER, null);
	}

	/**
	 * Records the folder of the log iteration being written.
	 */
	public static void setCurrentLogIteration(Context context, String currentLogFolder) {
		// This String overload stores the folder under CURRENT_LOG_FOLDER, which
		// getCurrentLogFolder reads back. The int overload below stores the counter, so the
		// argument type decides which key is written.
		setString(context, CURRENT_LOG_FOLDER, currentLogFolder);
	}

	public static int getCurrentLogIteration(Context context) {
		// Both the log iteration counter and the next iteration time read 0 until they are first
		// stored.
		return getInt(context, CURRENT_LOG_ITERATION, 0);
	}

	public static void setCurrentLogIteration(Context context, int currentIteration) {
		setInt(context, CURRENT_LOG_ITERATION, currentIteration);
	}

	public static long getNextLogIterationTime(Context context) {
		return getLong(context, NEXT_LOG_ITERATION_TIME, 0L);
	}

	public static void setNextLogIterationTime(Context context, long time) {
		setLong(context, NEXT_LOG_ITERATION_TIME, time);
	}

	public static long getEventsInterval(Context context) {
		// Falls back to 15 * 60 * 1000 = 900000 ms when no interval is stored.
		return getLong(context, EVENTS_INTERVAL, DEFAULT_EVENTS_INTERVAL);
	}

	public static void setEventsInterval(Context context, long interval) {
		setLong(context, EVENTS_INTERVAL, interval);
	}

	public static boolean isSessionTrackingEnabled(Context context) {
		// Tracking counts as on until it is explicitly turned off.
		return getBoolean(context, SESSION_TRACKING_ENABLED, true);
	}

	public static void setSessionTrackingEnabled(Context context, boolean enabled) {
		setBoolean(context, SESSION_TRACKING_ENABLED, enabled);
	}

	public static long getSessionTrackingInterval(Context context) {
		// With nothing stored, this falls back to the session duration default of 20 * 60 * 1000 =
		// 1200000 ms, the same value getSessionDuration returns.
		return getLong(context, SESSION_TRACKING_INTERVAL, DEFAULT_SESSION_DURATION);
	}

	public static void setSessionTrackingInterval(Context context, long interval) {
		setLong(context, SESSION_TRACKING_INTERVAL, interval);
	}

	public static long getSessionDuration(Context context) {
		return getLong(context, SESSION_DURATION, DEFAULT_SESSION_DURATION);
	}

	public static void setSessionDuration(Context context, long duration) {
		setLong(context, SESSION_DURATION, duration);
	}

	public static boolean isSessionServiceEnabled(Context context) {
		// Reads the key that setSessionServiceActivated writes; it is false until that sets it.
		return getBoolean(context, SESSION_SERVICE_ACTIVATED, false);
	}

	public static void setSessionServiceActivated(Context context, boolean activated) {
		setBoolean(context, SESSION_SERVICE_ACTIVATED, activated);
	}

	public static long getNextServiceActivation(Context context) {
		return getLong(context, NEXT_SERVICE_ACTIVATION, 0L);
	}

	public static void setNextServiceActivation(Context context, long time) {
		setLong(context, NEXT_SERVICE_ACTIVATION, time);
	}

	public static long getPhoneHomeInterval(Context context) {
		// Gives 86400000 ms when nothing is stored.
		return getLong(context, PHONE_HOME_INTERVAL, DEFAULT_PHONE_HOME_INTERVAL);
	}

	public static void setPhoneHomeInterval(Context context, long interval) {
		setLong(context, PHONE_HOME_INTERVAL, interval);
	}

	public static String getDatabaseImpl(Context context) {
		// Returns null when no database implementation class name has been stored.
		return getString(context, DATABASE_IMPL, null);
	}

	public static void setDatabaseImpl(Context context, String className) {
		setString(context, DATABASE_IMPL, className);
	}
}
