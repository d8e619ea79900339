package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.Map;

/**
 * A notification action that takes typed input from the user (a reply); the input is passed to
 * handleAction as the message id argument.
 */
public interface MceInputNotificationAction extends MceNotificationAction {

	/**
	 * Runs the action with the user's input.
	 *
	 * @param fromNotification true when the input was typed in the notification
	 */
	public void handleAction(Context context, String input, String type, String name, String attribution, String mailingId,
			Map<String, String> payload, boolean fromNotification);

	/**
	 * @return how to ask for the input where the notification can't, or null to skip asking
	 */
	public MceCustomNotificationInput getCustomInput();
}
