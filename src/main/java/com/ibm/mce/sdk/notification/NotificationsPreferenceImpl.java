/*
 * Keeps the SDK's notification-building settings (intent flags, icons, sound, lights and
 * vibration) in the shared Preferences store, each under its own fixed key. Every setter that
 * takes an object type removes its key when given null, so the matching getter falls back to its
 * built-in default. Light and vibration arrays are stored as comma-joined strings and split back
 * apart on read. The channel id and group-by-attribution settings are not kept under these keys
 * but handed to NotificationPreferences.
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

/**
 * Stores user preferences for notification building.
 */
public class NotificationsPreferenceImpl implements NotificationsPreference {

	/** The copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Holdings\n5725E28, 5725S01, 5725I03\nÂ© Copyright Acme Holdings 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";
	
	/** The Constant NOTIF_FLAGS. */
	private final static String NOTIF_FLAGS = "NOTIF_FLAGS";
	
	/** The Constant NOTIF_SOUND. */
	private final static String NOTIF_SOUND = "NOTIF_SOUND";
	
	/** The Constant NOTIF_ICON. */
	private final static String NOTIF_ICON = "NOTIF_ICON";
	
	/** The Constant NOTIF_LARGE_ICON. */
	private final static String NOTIF_LARGE_ICON = "NOTIF_LARGE_ICON";
	
	/** The Constant LIGHTS_ENABLED. */
	private static final String LIGHTS_ENABLED = "LIGHTS_ENABLED";
	
	/** The Constant SOUND_ENABLED. */
	private static final String SOUND_ENABLED = "SOUND_ENABLED";
	
	/** The Constant VIBRATE_ENABLED. */
	private static final String VIBRATE_ENABLED = "VIBRATE_ENABLED";
	
	/** The Constant LIGHTS_PREF. */
	private static final String LIGHTS_PREF = "LIGHTS_PREF";
	
	/** The Constant VIBRATE_PATTERN. */
	private static final String VIBRATE_PATTERN = "VIBRATE_PATTERN";
	
	/**
	 * Delegates to NotificationPreferences, so the channel id is stored there rather than under a
	 * key of this class.
	 */
	@Override
	public void setNotificationChannelId(Context context, String channelId) {
		NotificationPreferences.setNotificationChannelId(context, channelId);
	}
	
	@Override
	public String getNotificationChannelId(Context context) {
		return NotificationPreferences.getNotificationChannelId(context);
	}
	
	/**
	 * Each call replaces the stored value rather than merging it with an earlier one; null removes
	 * the key so getFlags returns its default again.
	 */
	@Override
    public void addFlags(Context context, Integer flags) {
		if (flags == null) {
			// With the key removed, getFlags returns FLAG_ACTIVITY_NEW_TASK |
			// FLAG_ACTIVITY_CLEAR_TOP.
			Preferences.remove(context, NOTIF_FLAGS);
		} else {
			// FLAG_ACTIVITY_NEW_TASK is always kept
			Preferences.setInt(context, NOTIF_FLAGS, flags | Intent.FLAG_ACTIVITY_NEW_TASK);
		}
    }

    @Override
    public Integer getFlags(Context context) {
    	// This default applies only when nothing is stored; a stored value always includes
    	// FLAG_ACTIVITY_NEW_TASK but includes FLAG_ACTIVITY_CLEAR_TOP only if the caller passed
    	// it.
    	return Preferences.getInt(context, NOTIF_FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void setIcon(Context context, Integer icon) {
    	if (icon == null) {
			Preferences.remove(context, NOTIF_ICON);
		} else {
			Preferences.setInt(context, NOTIF_ICON, icon);
		}
    }

    @Override
    public int getIcon(Context context) {
    	// Falls back to the platform's default app icon when no icon is stored.
    	return Preferences.getInt(context, NOTIF_ICON, android.R.drawable.sym_def_app_icon);
    }
    
    @Override
	public void setLargeIcon(Context context, Integer icon) {
		if(icon == null) {
			Preferences.remove(context, NOTIF_LARGE_ICON);
		} else {
			Preferences.setInt(context, NOTIF_LARGE_ICON, icon);
		}
	}

    @Override
	public int getLargeIcon(Context context) {
		// Returns -1 when no large icon has been stored.
		return Preferences.getInt(context, NOTIF_LARGE_ICON, -1);
	}

    @Override
    public void setSound(Context context, Integer sound) {
    	if (sound == null) {
			Preferences.remove(context, NOTIF_SOUND);
		} else {
			Preferences.setInt(context, NOTIF_SOUND, sound);
		}
    }

    @Override
    public Integer getSound(Context context) {
    	// -1 marks an unset sound and is turned into null, so storing -1 through setSound also
    	// reads back as null.
    	int storedSound = Preferences.getInt(context, NOTIF_SOUND, -1);
    	if (storedSound != -1) return storedSound;
    	else return null;
    }

	@Override
	public void setLightsEnabled(Context context, Boolean lights) {
		if (lights == null) {
			Preferences.remove(context, LIGHTS_ENABLED);
		} else {
			Preferences.setBoolean(context, LIGHTS_ENABLED, lights);
		}
	}
	
	@Override
	public void setSoundEnabled(Context context, Boolean sound) {
		if (sound == null) {
			Preferences.remove(context, SOUND_ENABLED);
		} else {
			Preferences.setBoolean(context, SOUND_ENABLED, sound);
		}
	}
	
	@Override
	public void setVibrateEnabled(Context context, Boolean vibrate) {
		if (vibrate == null) {
			Preferences.remove(context, VIBRATE_ENABLED);
		} else {
			Preferences.setBoolean(context, VIBRATE_ENABLED, vibrate);
		}
	}
	
	@Override
	public boolean isLightsEnabled(Context context) {
		// Each of the three enabled flags reads as false when it was never set or was removed with
		// null.
		return Preferences.getBoolean(context, LIGHTS_ENABLED, false);
	}
	
	@Override
	public boolean isSoundEnabled(Context context) {
		return Preferences.getBoolean(context, SOUND_ENABLED, false);
	}
	
	@Override
	public boolean isVibrateEnabled(Context context) {
		return Preferences.getBoolean(context, VIBRATE_ENABLED, false);
	}

	@Override
	public void setLights(Context context, int[] lights) {
		if (lights == null) {
			Preferences.remove(context, LIGHTS_PREF);
		} else {
			// Joins the values with commas, for example {255, 1000, 500} becomes "255,1000,500".
			String joined = "";
			for (int i = 0; i < lights.length; i++) {
				if (i != 0) joined = joined +",";
				joined = joined + lights[i];
			}
			// don't save an empty string
			if (!joined.equals("")) {
				// An empty array joins to "", which is not written, so any earlier stored value
				// stays in place.
				Preferences.setString(context, LIGHTS_PREF, joined);
			}
		}
	}

	@Override
	public int[] getLights(Context context) {
		// The empty-string default stands for "nothing stored" and yields null; otherwise the
		// reverse of setLights, for example "255,1000,500" gives {255, 1000, 500}.
		String stored = Preferences.getString(context, LIGHTS_PREF, "");
		if (stored.equals("")) {
			return null;
		} else {
			String[] parts = stored.split(",");
			int[] lights = new int[parts.length];
			for (int k = 0; k < parts.length; k++) {
				// Integer.parseInt throws NumberFormatException if a stored part is not a whole
				// number.
				lights[k] = Integer.parseInt(parts[k]);
			}
			return lights;
		}
	}

	@Override
	public void setVibrationPattern(Context context, long[] pattern) {
		if (pattern == null) {
			Preferences.remove(context, VIBRATE_PATTERN);
		} else {
			// Uses the same comma-joined format as setLights, for example {0, 200, 100} becomes
			// "0,200,100".
			String joined = "";
			for (int i = 0; i < pattern.length; i++) {
				if (i != 0) joined = joined +",";
				joined = joined + pattern[i];
			}
			// don't save an empty string
			if (!joined.equals("")) {
				Preferences.setString(context, VIBRATE_PATTERN, joined);
			}
		}
	}
	
	@Override
	public long[] getVibrationPattern(Context context) {
		// Returns null when nothing is stored, otherwise splits the string back into one long per
		// part.
		String stored = Preferences.getString(context, VIBRATE_PATTERN, "");
		if (stored.equals("")) {
			return null;
		} else {
			String[] parts = stored.split(",");
			long[] pattern = new long[parts.length];
			for (int i = 0; i < parts.length; i++) {
				pattern[i] = Integer.parseInt(parts[i]);
			}
			return pattern;
		}
	}

	@Override
	public void setGroupByAttribution(Context context, boolean formGroups) {
		// Delegates to NotificationPreferences rather than using a key of this class.
		NotificationPreferences.enableGroupByAttribution(context, formGroups);
	}

}
