/*
 * Runs one inbox sync per wakeful trigger. The sync policy and the registration are checked first,
 * then the call time and sync count are recorded. Pending status updates are posted, and the
 * changes since the stored sync mark are fetched. All state lives in InboxPreferences and carries
 * over from one run to the next.
 */
package com.ibm.mce.sdk.plugin.inbox;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.MceServerUrl;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Synchronises the inbox with the server, within the sync policy (InboxPreferences.canSync): the
 * message status changes made on the device are sent (POST .../inbox/updates), then the messages
 * changed since the last sync are fetched (GET .../inbox?lastSync=...) and the server's new sync
 * mark is kept. A trigger whose parameters hold "newMessage" follows a push that announced a new
 * message.
 */
public class InboxUpdateService extends com.ibm.mce.sdk.wi.WakefulAlarmListener {

	private static final String TAG = "InboxUpdateService";
	public static final String NEW_MESSAGE_KEY = "newMessage";

	/**
	 * Builds the inbox URL from the base URL, API version, app key, user id and channel id,
	 * reading the registration again on every call.
	 */
	static class InboxUrl extends MceServerUrl {
		String getInboxUrl(Context context) {
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
					"users", details.getUserId(), "channels", details.getChannelId(), "inbox");
		}
	}

	private static final InboxUrl URL = new InboxUrl();

	public InboxUpdateService() {
		super(InboxUpdateService.class.getName());
	}

	@Override
	public Class getJobClass(Context context) {
		// No job class is given, so QueueManger, if it ever runs this listener, always schedules
		// it through an alarm.
		return null;
	}

	@Override
	public long getMaxAge(Context context) {
		return 0L;
	}

	@Override
	public void onWakefulTrigger(Context context, Map<String, String> parameters) {
		boolean newMessage = parameters != null && parameters.containsKey(NEW_MESSAGE_KEY);
		Date now = new Date();
		int canSync = InboxPreferences.canSync(context, now, newMessage);
		// Any non-zero value means the sync is refused; the value is only logged.
		if (canSync != 0) {
			Logger.d(TAG, "Inbox sync not allowed now: " + canSync);
			return;
		}
		RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		// Checked before anything is recorded, so an unregistered device leaves the last call date
		// and the sync count untouched.
		if (details.getChannelId() == null || details.getUserId() == null) {
			Logger.d(TAG, "Not registered - no inbox sync");
			return;
		}
		// Recorded before the requests, so a failed or throwing request still counts as a sync
		// call.
		InboxPreferences.setLastSyncCallDate(context, now);
		InboxPreferences.updateSyncCount(context, newMessage, now);
		try {
			String inboxUrl = URL.getInboxUrl(context);
			String updates = InboxPreferences.getInboxStatusUpdatePayload(context);
			if (updates != null && updates.length() > 0) {
				HttpHelper.Response response = HttpHelper.postJson(inboxUrl + "/updates", updates);
				// Any 2xx code clears the stored updates. On another code or no response, they are
				// kept and posted again on the next run.
				if (response != null && response.getHttpResponseCode() / 100 == 2) {
					InboxPreferences.setInboxStatusUpdatePayload(context, null);
				}
			}
			String lastSync = InboxPreferences.getLastSync(context);
			// Without a stored mark, the whole inbox is requested.
			HttpHelper.Response response = HttpHelper.get(lastSync != null ? inboxUrl + "?lastSync=" + lastSync : inboxUrl);
			if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_OK) {
				JSONObject answer = new JSONObject(response.getResponseMessage());
				// The server's mark replaces the stored one; when the answer lacks a mark, the old
				// one is kept. The messages themselves are only logged here.
				InboxPreferences.setLastSync(context, answer.optString("lastSync", lastSync));
				Logger.d(TAG, "Inbox synchronised: " + answer.optJSONArray("messages"));
			}
		} catch (Exception e) {
			Logger.e(TAG, "Inbox sync failed", e);
		}
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean now) {
		// Fires at the current elapsed time whatever the value of now, and wakes the device.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
	}
}
