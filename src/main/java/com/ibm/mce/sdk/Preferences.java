/*
 * Every read and write opens the same private preferences file by PREFS_NAME, so the SDK's
 * preference subclasses share one key space and their key names must differ. Setters write with
 * commit(), which saves synchronously on the calling thread, and its success result is ignored.
 * Getters return the given default when the key is absent.
 */
package com.ibm.mce.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key/value store: one private shared-preferences file for every part of the SDK. The
 * parts' preference classes extend this class and name their own keys.
 */
public class Preferences {

	/**
	 * Changing this name makes every stored SDK setting look absent, since reads then go to a
	 * different file.
	 */
	public static final String PREFS_NAME = "MCE";

	protected static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each typed getter throws ClassCastException when the key holds a value of another type, so a
	 * key must always be written with one type.
	 */
	public static String getString(Context context, String key, String defaultValue) {
		return getPrefs(context).getString(key, defaultValue);
	}

	public static void setString(Context context, String key, String value) {
		getPrefs(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

	public static void setInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defaultValue) {
		return getPrefs(context).getLong(key, defaultValue);
	}

	public static void setLong(Context context, String key, long value) {
		getPrefs(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return getPrefs(context).getBoolean(key, defaultValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).commit();
	}

	public static float getFloat(Context context, String key, float defaultValue) {
		return getPrefs(context).getFloat(key, defaultValue);
	}

	public static void setFloat(Context context, String key, float value) {
		getPrefs(context).edit().putFloat(key, value).commit();
	}

	public static boolean contains(Context context, String key) {
		return getPrefs(context).contains(key);
	}

	public static void remove(Context context, String key) {
		getPrefs(context).edit().remove(key).commit();
	}
}
