/*
 * Handles the "openInboxMessage" action. It stores a preference flag, schedules an immediate
 * InboxUpdateService run with the new-message parameter, and starts the app's launch activity.
 * init and update do nothing, and the notification is always shown.
 */
package com.ibm.mce.sdk.plugin.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.wi.AlarmScheduler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The "openInboxMessage" action: the inbox is synchronised at once (the sync policy is bypassed
 * once) so the announced message is there, and the app is opened.
 */
public class InboxMessageAction implements MceNotificationAction {

	private static final String TAG = "InboxMessageAction";

	@Override
	public void init(Context appContext, JSONObject config) {
	}

	@Override
	public void update(Context appContext, JSONObject config) {
	}

	@Override
	public void handleAction(Context context, String messageId, String attribution, String group, String mailingId,
			Map<String, String> actionParams, boolean fromNotifList) {
		// The inbox message id is only logged; actionParams may be null here.
		Logger.d(TAG, "Opening inbox message " + (actionParams != null ? actionParams.get("inboxMessageId") : null));
		// Set before scheduling, so the flag is already stored when the scheduled sync runs.
		Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", true);
		Map<String, String> parameters = new HashMap<String, String>();
		// InboxUpdateService only checks that this key is present; the value "true" is never read.
		parameters.put(InboxUpdateService.NEW_MESSAGE_KEY, Boolean.TRUE.toString());
		new AlarmScheduler(context).schedule(new InboxUpdateService(), true, parameters, true);
		// This is null when the package has no launch activity, and then only the sync happens.
		// NEW_TASK is needed because the given context may not be an activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launch);
		}
	}

	@Override
	public boolean shouldDisplayNotification(Context appContext, NotificationDetails notificationDetails, Bundle messageExtras) {
		return true;
	}
}
