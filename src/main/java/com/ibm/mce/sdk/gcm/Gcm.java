/*
 * Keeps and requests the GCM registration id. register sends a REGISTER intent to the Play
 * services app and returns without an id. setRegistrationId is called later with the id from the
 * REGISTRATION broadcast and records the app version alongside it. getRegistrationId hides an id
 * stored under another app version, so the caller registers again.
 */
package com.ibm.mce.sdk.gcm;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.Preferences;

/**
 * GCM registration through the Play services app's registration intent: REGISTER is sent to
 * com.google.android.gms with the sender id; the app's registration id arrives later in a
 * REGISTRATION broadcast and is kept here.
 */
public class Gcm {

	private static final String TAG = "Gcm";
	private static final String GMS_PACKAGE = "com.google.android.gms";
	private static final String REGISTER_ACTION = "com.google.android.c2dm.intent.REGISTER";
	private static final String REGISTRATION_ID = "gcm.registrationId";
	private static final String REGISTRATION_APP_VERSION = "gcm.appVersion";

	/**
	 * @return the registration id GCM gave for this app version, or "" when there is none
	 */
	public static String getRegistrationId(Context context) {
		String id = Preferences.getString(context, REGISTRATION_ID, "");
		// An id counts only for the app version it was stored with; a stored id with no recorded
		// version (the MIN_VALUE default) also reads as empty. Example: an id stored at version 7
		// while the app is now at 8 gives an empty result.
		if (id.length() > 0 && Preferences.getInt(context, REGISTRATION_APP_VERSION, Integer.MIN_VALUE) != getAppVersion(context)) {
			Logger.d(TAG, "App version changed - the GCM registration id must be renewed");
			return "";
		}
		return id;
	}

	/**
	 * Keeps the registration id GCM sent in its REGISTRATION broadcast.
	 */
	public static void setRegistrationId(Context context, String registrationId) {
		Preferences.setString(context, REGISTRATION_ID, registrationId);
		Preferences.setInt(context, REGISTRATION_APP_VERSION, getAppVersion(context));
	}

	/**
	 * Asks GCM for a registration id.
	 *
	 * @return true when the request was handed to the Play services app
	 */
	public static boolean register(Context context) {
		String senderId = MceSdk.getRegistrationClient().getSenderId(context);
		Intent intent = new Intent(REGISTER_ACTION);
		intent.setPackage(GMS_PACKAGE);
		// The app extra is a broadcast PendingIntent that identifies the calling app to the
		// registration service. FLAG_IMMUTABLE keeps its contents from being changed by the
		// receiver.
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		intent.putExtra("sender", senderId);
		try {
			ComponentName service = context.startService(intent);
			// startService returns null when no service in the Play services package takes the
			// intent.
			if (service == null) {
				Logger.w(TAG, "Google Play services are not available - no GCM registration");
				return false;
			}
			Logger.d(TAG, "GCM registration requested for sender " + senderId);
			return true;
		} catch (RuntimeException e) {
			Logger.e(TAG, "GCM registration failed", e);
			return false;
		}
	}

	/**
	 * @return the app's version code, or 0 when it can't be read
	 */
	public static int getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
