/*
 * Receives the broadcast fired when a notification action is tapped and routes it to the action
 * registered for its type. onReceive builds a string payload from the intent, adding the source
 * fields first and then the payload bundle, which overrides them. It then looks up the action and
 * dispatches input actions by platform level: remote input on Android N and above, the action's
 * custom input below that. Every action except operations, MceNotificationActionImpl and inbox
 * message actions also gets a generic "simpleNotification" event. The notification is cancelled
 * only when the intent asks for it, and any failure along the way is logged rather than thrown.
 */
package com.ibm.mce.sdk.notification;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceCustomNotificationInput;
import co.ralbevio.mobile.push.sdk.api.notification.MceInputNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationOperation;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.plugin.inbox.InboxMessageAction;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NotifActionReceiver extends BroadcastReceiver {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\nÂ© Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private static final String TAG = "NotifActionReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		// A null intent is ignored without logging.
		if (intent == null) {
			return;
		}
                
		try {	
			// Every extra is logged before parsing, which helps trace what the notification
			// actually carried.
			for (String key : intent.getExtras().keySet()) {
				Logger.d(TAG, "action extra: " + key + " -> " + intent.getExtras().get(key));
            }

			String type = intent.getStringExtra("MCE.notif.type");
			String name = intent.getStringExtra("MCE.notif.name");
			String attribution = intent.getStringExtra("MCE.attribution");
			String mailingId = intent.getStringExtra("MCE.mailingId");
			Logger.v(TAG, "onReceive attribution: " + attribution + ", mailingId: " + mailingId);
			Bundle payloadBundle = intent.getBundleExtra("MCE.payload");
			// The source fields are put in before the bundle entries, so a bundle key with the
			// same name replaces them.
			Map<String, String> payload = new HashMap<String, String>();
			// first add all the root values
			payload.put("com.ibm.mce.sdk.NOTIF_SOURCE", intent.getExtras().getString("alert"));
			payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_PAYLOAD", intent.getExtras().getString("mce"));
			payload.put("com.ibm.mce.sdk.NOTIF_SOURCE_ID", intent.getExtras().getString("com.ibm.mce.sdk.NOTIF_SOURCE_ID"));
			
			// A missing flag reads as false, which leaves the notification in place.
			boolean cancelNotif = intent.getExtras().getBoolean("mce.notif.cancel");
			
			// overwrite with payload values
			for (String key : payloadBundle.keySet()) {
				// Every bundle value is turned into text with toString, so non-string extras
				// arrive in their string form.
				payload.put(key, payloadBundle.get(key).toString());
			}
			
			MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(type);
			Logger.d(TAG, "Handling notification action: type: " + type + ", name: " + name + " , attribution: " + attribution + ", payload: " + payload + " with action: " + action);
			
			/*
			 * Input actions carry input from the user. On Android N and above the input is read from the
			 * notification's remote input; below that, the action's custom input is used instead.
			 */
			if (action instanceof MceInputNotificationAction) {
				// On Android N and above the typed text comes from the intent's remote input.
				// Below that, the action's own custom input takes over.
				if (NotificationsUtility.isAndroidNorAbove()) {
					handleInputAction(context, intent, action, type, name, attribution, mailingId, payload);	
				} else {
					handleCustomInputAction(context, intent, action, type, name, attribution, mailingId, payload);
				}
				
			} else {
				// Handle any other types of notification actions
				action.handleAction(context, type, name, attribution, mailingId, payload, true);
			}

			// add a generic event for all actions except operations, the default action implementation and inbox message actions
			if (!(action instanceof MceNotificationOperation) && !(action instanceof MceNotificationActionImpl) && !(action instanceof InboxMessageAction)) {
				// The generic event's attributes are the action name, if any, followed by every
				// payload entry, including the source fields.
				List<Attribute> leafAttributes = new LinkedList<Attribute>();

				if (name != null) {
					leafAttributes.add(new StringAttribute("name", name)); //$NON-NLS-1$
				}

				for (String key : payload.keySet()) {
					leafAttributes.add(new StringAttribute(key, payload.get(key)));
				}

				// The action type becomes the event name, so a type "share" yields a
				// simpleNotification event named "share".
				Event event = new Event("simpleNotification", type, new Date(), leafAttributes, attribution, mailingId);
				EventsManager.addEvent(context, event, false);
			}

			// dismiss the notification if told to do so
			if (cancelNotif) { 
              // A missing id reads as 0.
              int notif_id = intent.getExtras().getInt("mce.notif.id");
              NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
              notificationManager.cancel(notif_id);

              // After the notification is cancelled, the shade is collapsed as well.
              context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }

		} catch (Throwable e) {
			// Catching Throwable keeps any error from leaving onReceive, but every step after the
			// failing one is skipped.
			Logger.e(TAG, "Failed notification action", e); // $NON-NLS-1$
		}
	}

	/**
	 * Handle an input action on Android versions that support receiving user input (Android N and above).
	 * 
	 * The input is read from the intent, the notification is cancelled and the input is passed to the action.
	 */
	private void handleInputAction(Context context, Intent intent, MceNotificationAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload) {

		// Assumes pre-check that action is of type: MceInputNotificationAction.class
		MceInputNotificationAction inputAction = (MceInputNotificationAction) action;

		// The id is read from the same extras the notification was posted with, so the right
		// notification is cancelled before the action runs.
		int notif_id = intent.getExtras().getInt("mce.notif.id");

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String input = null;
		Bundle extras = RemoteInput.getResultsFromIntent(intent);
		// The user's typed text is read from the remote input results under the "mce.input.value"
		// key.
		input = extras.getCharSequence("mce.input.value").toString();

		//cancel the notification 
		notificationManager.cancel(notif_id);
		// Collapses the shade so whatever the action opens next is visible.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		
		// execute the action with the user input
		inputAction.handleAction(context, input, type, name, attribution, mailingId, payload, true);		
	}

	/**
	 * Handle an input action on Android versions below Android N that do not support action input.
	 * 
	 * The notification is cancelled and the action's custom input, if any, is created.
	 */
	private void handleCustomInputAction(Context context, Intent intent, MceNotificationAction action, String type, String name, String attribution, String mailingId, Map<String, String> payload) {

		// Assumes pre-check that action is of type: MceInputNotificationAction.class
		MceInputNotificationAction inputAction = (MceInputNotificationAction) action;

		int notif_id = intent.getExtras().getInt("mce.notif.id");

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		//cancel the notification 
		notificationManager.cancel(notif_id);
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		
		// If the action supplies no custom input, nothing further happens on this path, and the
		// action's handleAction is not called here.
		MceCustomNotificationInput callback = inputAction.getCustomInput();
		// create the custom input for the action
		if (callback != null) {
			callback.createCustomInput(context, type, name, attribution, mailingId, payload); 
		}
	}

}
