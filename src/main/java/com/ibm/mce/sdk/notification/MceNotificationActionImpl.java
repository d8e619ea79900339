/*
 * Runs the built-in notification actions: dialing a number, opening a URL, firing an intent action
 * inside this app, or launching the app with the payload as extras. handleAction builds an intent
 * for the action type and checks that some activity can take it. If so, it applies the configured
 * flags, closes system dialogs, starts the activity, broadcasts NOTIFICATION_ACTION feedback and,
 * if asked, sends a click event. The static table maps each tracked type to its event name and
 * value attribute. "custom" has no entry, so it never produces a click event. A failed event send
 * is handed to the queued events client.
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class implements the {@link MceNotificationAction} interface for the default actions:
 * <ul>
 * <li>URL ("url")
 * <li>Phone Number ("dial")
 * <li>Custom intent action ("custom")
 * <li>Open Application ("openApp"), which launches the application with the payload as extras
 * </ul>
 * 
 * After an action is started, a {@link Constants.Feedback.BroadcastAction#NOTIFICATION_ACTION} feedback is broadcast
 * and, if requested, a click event is sent (and queued again if sending fails).
 */

public class MceNotificationActionImpl implements MceNotificationAction {

	private final static String TAG = "MceNotificationActionImpl"; 

	private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";

	/**
	 * The table is filled once in the static block and only read afterwards, and any type missing
	 * from it gets no click tracking.
	 */
	private static Map<String, ClickEventDetails> ACTION_TYPE_TO_CLICK_EVENT_DETAILS = new HashMap<String, ClickEventDetails>(); 
	static { 
		ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("openApp", new ClickEventDetails("appOpened", "payload")); //$NON-NLS-1$ //$NON-NLS-2$
		ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("dial", new ClickEventDetails("phoneNumberClicked", "phoneNumber")); //$NON-NLS-1$ //$NON-NLS-2$
		ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("url", new ClickEventDetails("urlClicked", "url")); //$NON-NLS-1$ //$NON-NLS-2$
	}


	/**
	 * This push type is written into the feedback extras for every action this class starts.
	 */
	public static final String SIMPLE_PUSH_TYPE = "simple";

	/**
	 * Get the click event details (event name and value name) based on the action.
	 *
	 * @param actionType one of "openApp", "dial", or "url". Other types are not supported and will result in a null response.
	 *
	 * @return a ClickEventDetails instance with the event type and name, or null if the action is not supported.
	 */
	public static ClickEventDetails getClickEventDetails(String actionType) {
		// Returns null for "custom" and for unknown types, so callers must check the result before
		// reading its fields.
		return ACTION_TYPE_TO_CLICK_EVENT_DETAILS.get(actionType);
	}

	/**
	 * No configuration is kept, so both init and update ignore their parameters.
	 */
	@Override
	public void init(Context context, JSONObject params) {		
	}

	@Override
	public void update(Context context, JSONObject params) {

	}
	
	@Override
	public boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle extras) {
		// Always lets the notification be shown, whatever the details or extras.
		return true;
	}
	
	@Override
	public void handleAction(Context context, String type, String name, String attribution, String mailingId,
			Map<String, String> payload, boolean trackEvent) {

		Logger.v(TAG, "Handle action: " + type);
		Intent intent = null;
		// The "value" entry drives every branch: it is the phone number, the URL or the intent
		// action, and for openApp it is replaced below.
		String value = payload.get("value"); //$NON-NLS-1$

		if ("dial".equals(type)) { //$NON-NLS-1$
			// Dashes are stripped before building the URI, so "555-123-4567" becomes
			// "tel:5551234567".
			value = value.replaceAll("-", ""); //$NON-NLS-1$ //$NON-NLS-2$
			intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + value)); //$NON-NLS-1$
		} else if ("url".equals(type)) { //$NON-NLS-1$
			// add a view intent for the url, with a custom tabs session extra
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
			// The custom tabs session extra is only added on API 18 and above, since
			// Bundle.putBinder does not exist on earlier levels.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				setupChromeTabs(intent);
			}
		} else if ("custom".equals(type)) { //$NON-NLS-1$
			// the value is the intent action of a custom action in the target application
			intent = new Intent(value);
			// Limiting the intent to this app's package keeps the custom action from resolving to
			// another app's activity.
			intent.setPackage(context.getPackageName());
		} else if ("openApp".equals(type)) {
			// launch the application and pass the payload as extras
			intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// Each payload entry becomes a string extra on the launch intent.
			for(String key : payload.keySet()){
				intent.putExtra(key, payload.get(key));
			}
			// For openApp, the whole payload serialized as JSON becomes the value reported in
			// feedback and in the event. For example, a payload with a=1 is reported as {"a":"1"}.
			value = (new JSONObject(payload)).toString();

		} else {
			Logger.e(TAG, "Unknown type in default SDK notification action: " + type);
			// An unknown type stops here, with no activity started, no feedback sent and no event
			// recorded.
			return; 
		}

		// Execute the action
		if (intent != null) {
			// When no activity matches, nothing is started, broadcast or tracked, and only an
			// error is logged.
			if (isCallable(context, intent)) {
				// The flags come from the notifications preference, so launches follow the app's
				// configured intent flags.
				intent.addFlags(MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(context));
				// Collapses the notification shade and other system dialogs so the started
				// activity is visible.
				context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
				context.startActivity(intent);

				ClickEventDetails clickEventDetails = ACTION_TYPE_TO_CLICK_EVENT_DETAILS.get(type);

				// Track the event
				List<Attribute> leafAttributes = new LinkedList<Attribute>();
				// The value attribute is only added for tracked types that actually have a value.
				if (value != null && clickEventDetails != null) {
					leafAttributes.add(new StringAttribute(clickEventDetails.valueName, value));
				}

				// One timestamp is shared by the feedback broadcast and the event, so both report
				// the same moment.
				Date eventTime = new Date();
				// Broadcast on the notification being opened
				Bundle extras = new Bundle();
				extras.putLong("com.ibm.mce.sdk.EVENT_TIME", eventTime.getTime());
				extras.putString("com.ibm.mce.sdk.PUSH_TYPE", SIMPLE_PUSH_TYPE);
				extras.putString("com.ibm.mce.sdk.ACTION_TYPE", type);
				extras.putString("com.ibm.mce.sdk.ACTION_VALUE", value);

				// Feedback is broadcast for every started action, including "custom", whatever
				// trackEvent says.
				DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.NOTIFICATION_ACTION, extras, null);

				// An event is sent only when the caller asked for one and the type has click
				// details.
				if (trackEvent && clickEventDetails != null) {
					Event event = new Event("simpleNotification", clickEventDetails.eventName, eventTime, leafAttributes, attribution, mailingId);

					// The event is sent at once, and on failure the same event is passed to the
					// queued events client for a later attempt. Success needs no further work.
					MceSdk.getEventsClient(false).sendEvent(context, event, new OperationCallback<Event>() { 
						/**
						 * Queue up the attempt again
						 */
						@Override
						public void onFailure(Event e, OperationResult result) {
							MceSdk.getQueuedEventsClient().sendEvent(context, e); 
						}
						
						@Override
						public void onSuccess(Event e, OperationResult result) {
						}});
				}
			} else {
				Log.e(Logger.TAG, "No activity found to handle the notification notification.");
			}
		}
	}

	private boolean isCallable(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which are
		// the ones startActivity can reach with this intent.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	private void setupChromeTabs(Intent intent) {
		Bundle extras = new Bundle();
		// Adding the session key with a null binder marks the view intent as a custom tabs request
		// without binding to a particular session.
		extras.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
		intent.putExtras(extras);
	}

	/**
	 * Contains the name of the event type to send for an action, as well as the name of the value used by the action.
	 */
	public static class ClickEventDetails {
		/**
		 * eventName names the click event. valueName is the attribute key under which the action
		 * value is recorded, for example "url" for urlClicked.
		 */
		public String eventName;
		public String valueName;

		/**
		 * The constructor is private, so instances only come from the static table.
		 */
		private ClickEventDetails(String eventName, String valueName) {
			this.eventName = eventName;
			this.valueName = valueName;			
		}
	}
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" + "5725E28, 5725S01, 5725I03\n"+ "Â© Copyright Example Vendor 2015, ${YEAR}.\n"
	        + "US Government Users Restricted Rights - Use, duplication or disclosure\n" + "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
