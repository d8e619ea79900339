/*
 * Receives everything needed to run the action later: the action's type and name, the message's
 * attribution and mailing id, and its payload.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.Map;

/**
 * Asks the user for an action's input in the app's own way, where the system can't take typed
 * input in the notification (before Android 7).
 */
public interface MceCustomNotificationInput {

	public void createCustomInput(Context context, String type, String name, String attribution, String mailingId,
			Map<String, String> payload);
}
