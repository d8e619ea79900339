/*
 * Stores the push token and the messaging-enabled flag through the shared Preferences base; both
 * are visible only inside this package.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

/**
 * The push token the messaging service gave and whether messaging is enabled.
 */
class MessagingPreferences extends Preferences {

	private static final String REGISTRATION_ID = "messagingRegistrationId";
	private static final String MESSAGING_SERVICE_ENABLED = "messagingServiceEnabled";

	/**
	 * @return the push token, "" when there is none
	 */
	static String getRegistrationId(Context context) {
		return getString(context, REGISTRATION_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		// Null is stored as the empty string. A token that was never set and one cleared with null
		// therefore read back the same way, and the empty string is the only "no token" value.
		setString(context, REGISTRATION_ID, registrationId != null ? registrationId : "");
	}

	static boolean isMessagingServiceEnabled(Context context) {
		return getBoolean(context, MESSAGING_SERVICE_ENABLED, false);
	}

	static void setMessagingServiceEnabled(Context context, boolean enabled) {
		setBoolean(context, MESSAGING_SERVICE_ENABLED, enabled);
	}
}
