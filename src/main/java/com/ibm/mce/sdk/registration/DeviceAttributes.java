/*
 * Builds the current device attribute list from the package manager, build constants, default
 * locale and time zone. It remembers what was last sent by storing each value as a string in
 * preferences under a prefixed key. initAttributes returns everything and records all of it.
 * getUpdatedAttributes compares each current value with its stored string and records only those
 * that differ, so a later call sees them as unchanged. Both throw when the package manager cannot
 * find this app's own package.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.Preferences;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device's own channel attributes: SDK, app and OS versions, device model, locale and time
 * zone. They go with the registration, and each one that changed since it was last sent is sent
 * again (the last sent values are kept in the preferences).
 */
public class DeviceAttributes {

	public static final String SDK_VERSION = "sdkVersion";
	public static final String APP_VERSION = "appVersion";
	public static final String OS_VERSION = "osVersion";
	public static final String DEVICE_MODEL = "deviceModel";
	public static final String LOCALE = "locale";
	public static final String TIMEZONE = "timeZone";

	/**
	 * Prefix for the preference keys that hold the last sent value; for example, the time zone is
	 * stored under deviceAttribute.timeZone.
	 */
	private static final String SENT_PREFIX = "deviceAttribute.";

	private static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return info.versionName;
	}

	private static List<Attribute> currentAttributes(Context context) throws PackageManager.NameNotFoundException {
		List<Attribute> attributes = new LinkedList<Attribute>();
		attributes.add(new StringAttribute(SDK_VERSION, MceSdk.getSdkVerNumber()));
		attributes.add(new StringAttribute(APP_VERSION, getAppVersion(context)));
		attributes.add(new StringAttribute(OS_VERSION, Build.VERSION.RELEASE));
		// Manufacturer and model are joined with one space, so a change in either one makes the
		// attribute count as updated.
		attributes.add(new StringAttribute(DEVICE_MODEL, Build.MANUFACTURER + " " + Build.MODEL));
		attributes.add(updateLocaleAttribute(context));
		attributes.add(new StringAttribute(TIMEZONE, TimeZone.getDefault().getID()));
		return attributes;
	}

	private static void markSent(Context context, List<Attribute> attributes) {
		for (Attribute attribute : attributes) {
			// Values are stored through String.valueOf, the same form getUpdatedAttributes
			// compares against, so a null value is stored as the text null.
			Preferences.setString(context, SENT_PREFIX + attribute.getKey(), String.valueOf(attribute.getValue()));
		}
	}

	/**
	 * @return every device attribute, for the registration; they count as sent from now on
	 */
	public static List<Attribute> initAttributes(Context context) throws PackageManager.NameNotFoundException {
		List<Attribute> attributes = currentAttributes(context);
		markSent(context, attributes);
		return attributes;
	}

	/**
	 * @return the device attributes whose value changed since they were last sent (empty when none
	 *         did); they count as sent from now on
	 */
	public static List<Attribute> getUpdatedAttributes(Context context) throws PackageManager.NameNotFoundException {
		List<Attribute> updated = new LinkedList<Attribute>();
		for (Attribute attribute : currentAttributes(context)) {
			String sent = Preferences.getString(context, SENT_PREFIX + attribute.getKey(), null);
			// A key never stored reads as null and counts as changed. For example, a stored
			// Europe/Berlin against a current Europe/Paris adds the time zone attribute.
			if (sent == null || !sent.equals(String.valueOf(attribute.getValue()))) {
				updated.add(attribute);
			}
		}
		// Only the changed attributes are written back, so the stored strings of unchanged ones
		// stay as they were.
		markSent(context, updated);
		return updated;
	}

	/**
	 * @return the device's current locale as an attribute
	 */
	public static Attribute updateLocaleAttribute(Context context) {
		// Locale.toString gives forms such as en_US, so a change of language or of country alone
		// makes the attribute differ.
		return new StringAttribute(LOCALE, Locale.getDefault().toString());
	}
}
