/*
 * Keeps the stored user and channel ids in line with the server. phoneHome is synchronized on the
 * class, so two callers never send requests at once or interleave the id updates. It skips when
 * the installation is not registered or the check is not due. Otherwise it sends a GET, stores the
 * time of the answer, and overwrites each returned id that differs from the stored one, with one
 * broadcast for any change. onAppStartup runs the unforced check, while the one-argument overload
 * always forces it.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;

import org.json.JSONObject;
import java.net.HttpURLConnection;

/**
 * "Phone home": asks the server which user and channel this installation belongs to now (GET
 * .../users/{userId}/channels/{channelId}/admin). The server may have moved the installation to
 * another user or channel (e.g. after the user was invalidated); the answer's ids replace the
 * stored ones and the app hears SDK_REGISTRATION_CHANGED. Runs at most once per phone-home
 * interval unless forced, and whenever the server answers 404 to one of the SDK's requests.
 */
public class PhoneHomeManager {

	private static final String TAG = "PhoneHomeManager";
	private static final String LAST_PHONE_HOME = "lastPhoneHome";
	private static final String USER_ID = "userId";
	private static final String CHANNEL_ID = "channelId";

	public static void onAppStartup(Context context) {
		phoneHome(context, false);
	}

	public static void phoneHome(Context context) {
		phoneHome(context, true);
	}

	/**
	 * @param force true to ask even when the last answer is younger than the interval
	 * @return true when the server answered
	 */
	public static synchronized boolean phoneHome(Context context, boolean force) {
		if (RegistrationPreferences.getChannelId(context) == null || RegistrationPreferences.getUserId(context) == null) {
			Logger.d(TAG, "Not registered - no phone home");
			return false;
		}
		long last = Preferences.getLong(context, LAST_PHONE_HOME, 0L);
		long interval = SdkPreferences.getPhoneHomeInterval(context);
		// The check is due when forced, when no answer was ever stored (last is 0), or when the
		// interval has passed. For example, with an 86,400,000 ms interval and an answer 3,600,000
		// ms ago, 3,600,000 < 86,400,000, so it skips.
		if (!force && last > 0 && System.currentTimeMillis() - last < interval) {
			Logger.d(TAG, "Phone home is not due yet");
			return false;
		}
		try {
			HttpHelper.Response response = HttpHelper.get(RegistrationPreferences.URL.getPhoneHomeUrl(context));
			if (response == null || response.getHttpResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.d(TAG, "Phone home failed: " + (response != null ? response.getHttpResponseCode() : "no response"));
				return false;
			}
			// The time is saved as soon as the server answers 200, before the body is parsed, so
			// an unparsable body still delays the next unforced call by a full interval.
			Preferences.setLong(context, LAST_PHONE_HOME, System.currentTimeMillis());
			JSONObject answer = new JSONObject(response.getResponseMessage());
			// A missing key yields null and leaves that id untouched; only a value that differs
			// from the stored one counts as a change.
			String userId = answer.optString(USER_ID, null);
			String channelId = answer.optString(CHANNEL_ID, null);
			boolean changed = false;
			if (userId != null && !userId.equals(RegistrationPreferences.getUserId(context))) {
				RegistrationPreferences.setUserId(context, userId);
				changed = true;
			}
			if (channelId != null && !channelId.equals(RegistrationPreferences.getChannelId(context))) {
				RegistrationPreferences.setChannelId(context, channelId);
				changed = true;
			}
			if (changed) {
				Logger.i(TAG, "Phone home moved this installation to user " + userId + ", channel " + channelId);
				// Broadcast only once, with no extras, even when both ids changed.
				DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
			}
			return true;
		} catch (Exception e) {
			Logger.e(TAG, "Phone home failed", e);
			return false;
		}
	}
}
