package com.ibm.mce.sdk.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;
import co.ralbevio.mobile.push.sdk.api.notification.MceInputNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal helper class to simplify the handling of notifications.
 */
public final class NotificationsUtility {

	/**
	 * Tells the server (once per change) whether the user allows the app's notifications in the
	 * OS settings.
	 */
	public static void checkOsNotificationsStatus(Context context) {
		boolean enabled = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
		NotificationsAvailabilityTracker.INSTANCE.updateAvailability(context, enabled, enabled ? null : "os_settings");
	}

	/** the tag for logging */
	private static final String TAG = "NotificationsUtility";

	/** the copyright notice */
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n" +
			"5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Inc. 2015, ${YEAR}.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
			"restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";


	/** the key of the notification type in an Intent broadcast by an action */
	public final static String ACTION_TYPE_EXTRA = "MCE.notif.type";
	/** the key of the notification action name in an Intent broadcast by an action */
	public final static String ACTION_NAME_EXTRA = "MCE.notif.name";
	/** the key of the notification action payload in an Intent broadcast by an action */
	public final static String ACTION_PAYLOAD_EXTRA = "MCE.payload";
	/** the key of the notification action attribution in an Intent broadcast by an action */
	public final static String ATTRIBUTION_EXTRA = "MCE.attribution";
	/** the key of the mailing ID in an Intent broadcast by an action */
	public final static String MAILING_ID_EXTRA = "MCE.mailingId";


	/** The alternate key of the notification action */
	public static final String OLD_NOTIFICATION_ACTION_KEY = "action";
	/** The alternate key of the list of expandable actions */
	public static final String OLD_EXPANDABLE_ACTIONS_KEY = "actions";

	/**
	 * The maximum number of actions to allow per expandable
	 */
	private static final int MAX_ACTIONS_PER_EXPANDABLE = 3;


	/**
	 * Creates a PendingIntent for an action intent to be passed to a notification.
	 *
	 * @param context
	 *          the Context in which the PendingIntent should perform the broadcast
	 * @param extras
	 *          a Bundle of extras to add to the intent
	 * @param action
	 *          the section of the MCE payload from which to build the action intent and
	 *          retrieve any payload information for it.
	 * @param payload
	 *          the MCE payload
	 * @param flags the interactivity flags from which the displaying activity component names are defined
	 * @param componentsClass the components interface from which the displaying activity component
	 *        names are defined
	 * @param sourceID the notification source id
	 * @param dismissOnClick true to make the notification dissapear when an action is triggered
	 *
	 * @return a PendingIntent to use as the contentIntent (for no actions) or added to the Notification
	 * Builder as an Action (for action and expandable).
	 */
	public static PendingIntent createActionPendingIntent(Context context, Bundle extras, Action action,
			MceNotificationPayload payload, int flags, Class<?> componentsClass, String sourceID, boolean dismissOnClick) {
		Bundle pnExtras = getActionExtras(extras, action, payload);

		// must be baked into a PendingIntent for the platform to handle it
		Intent pnActionIntent = new Intent(context, NotifActionReceiver.class);
		// add the fixed user requested extras
		pnActionIntent.putExtras(pnExtras);
		// add our action flags to the intent
		pnActionIntent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_FLAGS", flags);
		// add our component class list to the intent
		pnActionIntent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_CLASS", componentsClass);
		// add our source ID to the intent
		pnActionIntent.putExtra("mce.notif.id", sourceID.hashCode());
		// add a flag indicating we should dismiss the notification on click
		pnActionIntent.putExtra("mce.notif.cancel", dismissOnClick);

		// A fresh random request code per call keeps each action's PendingIntent separate. Intents
		// that differ only in extras count as equal to the platform, so with a shared request code
		// and flags of 0 it would return an earlier PendingIntent still holding that one's extras.
		PendingIntent result = PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(),
				pnActionIntent, 0);
		return result;
	}

	/**
	 * Creates a notification builder for API levels of 16 or above and sets up the
	 * following properties:
	 * <ul>
	 * <li>The subject</li>
	 * <li>The message body</li>
	 * <li>The small icon</li>
	 * <li>The large icon</li>
	 * </ul>
	 *
	 * @param context the application context
	 * @param details the details payload for the message
	 * @param defaultIcon the small icon for the notification - also used as the large icon if no
	 * custom large icon is set
	 *
	 * @return the configured notification builder
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Notification.Builder createBuilder(Context context, NotificationDetails details, int defaultIcon) {
		// set the general parameters for the notification
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(defaultIcon)
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage());

        // if there is a custom large icon use it, otherwise use the default
        int customLargeIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        // A preference value of 0 or below means no custom large icon, so the small icon is used
        // for both.
        int largeIcon = (customLargeIcon > 0) ? customLargeIcon : defaultIcon;

        // The Icon overload of setLargeIcon exists only from API 23. Older levels decode the
        // resource into a Bitmap.
        if (Build.VERSION.SDK_INT >= 23) {
    		Logger.d(TAG, "Setting large icon to " + largeIcon);
	        Icon icon = Icon.createWithResource(context, largeIcon);
			builder = builder.setLargeIcon(icon);
        } else {
    		Logger.d(TAG, "Setting large icon to " + largeIcon);
	        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), largeIcon);
			builder = builder.setLargeIcon(bitmap);
        }
        
        // The URL icon, when present, replaces the resource large icon set above. It is downloaded
        // synchronously, and a failed download passes null.
        if((details.getIconUrl() != null) && (!details.getIconUrl().isEmpty())) {
	        // and use the URL to include the large icon
	    	builder = builder.setLargeIcon(getBitmapFromURL(details.getIconUrl()));
        }

        return builder;
	}

	/**
	 * Creates a compat notification builder and sets up the
	 * following properties:
	 * <ul>
	 * <li>The subject</li>
	 * <li>The message body</li>
	 * <li>The small icon</li>
	 * </ul>
	 *
	 * @param context the application context
	 * @param details the details payload for the message
	 *
	 * @return the configured notification builder
	 */
	public static NotificationCompat.Builder createCompatBuilder(Context context, NotificationDetails details) {
        int defaultIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context);
		NotificationCompat.Builder builder;

        String channelId = MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context);
		builder = new NotificationCompat.Builder(context, channelId);
        
        // if there is a custom large icon use it, otherwise use the default
        int customLargeIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        // Same fallback as createBuilder: a value of 0 or below uses the small icon.
        int largeIcon = (customLargeIcon > 0) ? customLargeIcon : defaultIcon;

		// set the general parameters for the notification
        builder.setSmallIcon(defaultIcon)
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage())
		        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
		        .setGroup(details.getMceNotificationPayload().getGroup())
		        .setWhen(System.currentTimeMillis());

        if (details.isHighPriority()) {
       		builder.setPriority(Notification.PRIORITY_MAX);
		}
        if (details.isSensitive()) {
        	builder.setVisibility(Notification.VISIBILITY_SECRET); 
        }
        
        // Only positive counts are set, which skips the -1 used for "no badge".
        if (details.getNumber() > 0) {
        	builder.setNumber(details.getNumber());
        }

        return builder;
	}
	
	/**
	 * The summary carries only the icon and the group. A random ID keeps it from replacing a
	 * message notification.
	 */
	private static void createGroupsSummary(Context context, NotificationManager nm, String groupName) {
		Notification notification = new Notification.Builder(context)
								        .setSmallIcon(MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context))
								        .setGroup(groupName)
								        .setGroupSummary(true)
								        .build();
		
        nm.notify(UUID.randomUUID().hashCode(), notification);
	}

	/**
	 * Creates a Notification based on the Android version and a message details object retrieved from
	 * {@link #extractNotificationDetails(Context, Bundle)}.
	 *
	 * @param context the application context
	 * @param extras the extras received in the message
	 * @param details the details payload for the message
	 * @param smallIcon the small icon to show on the notification
	 * @param flags the interactivity flags from which the displaying activity component names are defined
	 * @param components the components interface from which the displaying activity component
	 *        names are defined
	 * @param sourceID the notification source id
	 *
	 * @return the Notification generated from the message
	 */
	public static Notification createNotification(Context context, Bundle extras,
			NotificationDetails details, int smallIcon, int flags, Class<?> components, UUID sourceID) {
		Notification result = null;

		// The platform builder is used from API 16. Below that, the compat builder is used without
		// a channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			result = createNotificationWithNewAPI(context, extras, details, smallIcon,
					flags, components, sourceID);
		} else {
			result = createNotificationCompat(context, extras, details, smallIcon, flags, components, sourceID);
		}

		return result;
	}

	/**
	 * Creates a Notification based on a message details object retrieved from
	 * {@link #extractNotificationDetails(Context, Bundle)}.
	 *
	 * Used for Android versions lower than 4.1
	 *
	 * @param context the application context
	 * @param extras the extras received in the message
	 * @param details the details payload for the message
	 * @param smallIcon the small icon to show on the notification
	 * @param flags the interactivity flags from which the displaying activity component names are defined
	 * @param componentsClass the components interface from which the displaying activity component
	 *        names are defined
	 * @param sourceID the notification source id
	 *
	 * @return the Notification generated from the message
	 */
	public static Notification createNotificationCompat(Context context, Bundle extras,
			NotificationDetails details, int smallIcon, int flags, Class<?> componentsClass, UUID sourceID) {  
		Logger.d(TAG, "calling old API create notification");

		// This builder is created without a channel ID.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
												.setSmallIcon(smallIcon)
												.setContentTitle(details.getSubject())
												.setContentText(details.getMessage());
		
	    if (details.getAction() != null) {
	    	Logger.d(TAG, "Adding notification");
	    	PendingIntent pnActionIntent = createActionPendingIntent(context, extras,
	    			details.getAction(), details.getMceNotificationPayload(), flags, componentsClass, sourceID.toString(), false);
	    	builder = builder.setContentIntent(pnActionIntent);
	    }

	    if (details.getExpandable() != null) {
	    	// The text/image switch in addExpandable has no custom case, so a custom expandable
	    	// must be converted in place first. This cast requires the expandable to be an
	    	// ExpandableImpl.
	    	if (ExpandableType.custom.equals(details.getExpandable().getType())) {
	    		Logger.w(TAG, "Custom notifications can only be used from API level 16 or above.");
	    		((ExpandableImpl) details.getExpandable()).convertToRegularTypeFromCustom();
	    	}
	    	Logger.d(TAG, "Adding expandable");
	    	addExpandable(builder, details.getExpandable(), details.getMceNotificationPayload(), context, extras, flags, componentsClass, sourceID);
	    }

	    return builder.build();
	}

	/**
	 * Generates a NotificationDetails object, which contains all fields provided by the push
	 * notification payload.
	 *
	 * @param context the application context
	 * @param payload the payload string
	 * @param mcePayload the MCE payload string
	 *
	 * @return a new NotifictionDetails object
	 *
	 * @throws JSONException if there's an error with the payload data
	 */
	public static NotificationDetails createNotificationDetails(Context context, String payload,
			String mcePayload) throws JSONException {
		Logger.d(TAG, "Notification details: " + payload);

		// The MCE payload is parsed even when the alert payload is null. Malformed MCE JSON throws
		// before any details are built.
		MceNotificationPayload mcePayloadObject = extractMCEPayload(context, mcePayload);
		NotificationsPreference prefs = MceSdk.getNotificationsClient().getNotificationsPreference();

		if (payload != null) {
			JSONObject json = new JSONObject(payload);

			Expandable expandable = null;
			if (json.has("expandable")) {
				expandable = extractExpandable(json.getJSONObject("expandable"));
			}

			// the action may be given under either key
			Action action = null;

			// "notification-action" wins over the older "action" key. The top-level action may
			// omit its name.
			if (json.has("notification-action")) {
				action = extractAction(json.getJSONObject("notification-action"), true);  
			} else if(json.has("action")){
				action = extractAction(json.getJSONObject("action"), true); 
			}

			// optString without a fallback returns "" for a missing key, so these three strings
			// are empty, not null, when absent.
			String subject = json.optString("subject");
			String message = json.optString("message");
			String iconUrl = json.optString("icon");

			boolean soundEnabled = json.optBoolean("soundEnabled", prefs.isSoundEnabled(context));
			Integer soundResourceId = prefs.getSound(context);
			// With a null fallback, a missing "sound" key leaves customSound null, and the
			// preference sound stays in use.
			String customSound = json.optString("sound", null);
			if (customSound != null) {
				// getIdentifier looks the name up under res/raw and returns 0 when it is not
				// found, so an unknown name keeps the preference sound.
				int soundId = context.getResources().getIdentifier(customSound, "raw", context.getPackageName());
				if (soundId > 0) {
					soundResourceId = soundId;
				}
			}

			boolean vibrateEnabled = json.optBoolean("vibrate", prefs.isVibrateEnabled(context));
			long[] vibratePattern = prefs.getVibrationPattern(context);
			JSONArray customVibrationPattern = json.optJSONArray("vibratePattern");
			if (customVibrationPattern != null) {
				// A payload array replaces the preference pattern entirely. A non-numeric entry
				// throws JSONException, and the whole details object fails.
				vibratePattern = new long[customVibrationPattern.length()];
				for (int i = 0; i < customVibrationPattern.length(); i++) {
					vibratePattern[i] = customVibrationPattern.getLong(i);
				}
			}

			boolean lightsEnabled = json.optBoolean("lights", prefs.isLightsEnabled(context));
			int[] lightsPreferences = prefs.getLights(context);
			JSONArray customLightsPreferences = json.optJSONArray("lightsPreferences");
			if (customLightsPreferences != null) {
				// Only the first three entries are used later: color, on time in ms and off time
				// in ms.
				lightsPreferences = new int[customLightsPreferences.length()];
				for (int i = 0; i < customLightsPreferences.length(); i++) {
					lightsPreferences[i] = customLightsPreferences.getInt(i);
				}
			}

			boolean sensitive = json.optBoolean("sensitive", false);
			boolean highPriority = json.optBoolean("highPriority", false);
			// -1 marks "no badge". Only values above 0 are applied to the notification.
			int number = json.optInt("badge", -1);

			// A null type sends showNotification down the general-purpose path.
			String type = json.optString("type", null);
			String customPayload = json.optString("payload", null);

			return new NotificationDetailsImpl(type, customPayload, action, subject, message, iconUrl, expandable,
					sensitive, highPriority, soundEnabled, soundResourceId, vibrateEnabled, vibratePattern,
					lightsEnabled, lightsPreferences, number, mcePayloadObject);
		} else {
			// Without an alert payload there is no subject, message or expandable, so
			// showNotification ends with nothing shown.
			return new NotificationDetailsImpl(null, null, null, null, null, null, null, false,
					false, prefs.isSoundEnabled(context), prefs.getSound(context),
					prefs.isVibrateEnabled(context), prefs.getVibrationPattern(context),
					prefs.isLightsEnabled(context), prefs.getLights(context), -1, mcePayloadObject);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static Notification createNotificationWithNewAPI(Context context, Bundle extras,
			NotificationDetails details, int defaultIcon, int flags, Class<?> componentsClass, UUID sourceID) {    
		Logger.d(TAG, "calling new API create notification");

		Notification.Builder builder = createBuilder(context, details, defaultIcon);

		if (details.getAction() == null) {
	    	Logger.d(TAG, "No notification action");
		} else {
	    	Logger.d(TAG, "Adding notification action");
	    	PendingIntent pnActionIntent = createActionPendingIntent(context, extras,
	    			details.getAction(), details.getMceNotificationPayload(), flags, componentsClass, sourceID.toString(), false);

	    	// Starting with the contentIntent, so adding the "Action" would be setting the "notification
	    	// pending intent"
	    	builder = builder.setContentIntent(pnActionIntent);
		}

		if (details.getExpandable() != null) {
			if (ExpandableType.custom.equals(details.getExpandable().getType())) {
				// A custom layout returns early with the built view as bigContentView.
				// setLolipopNotification is not reached on this path, so visibility, priority,
				// channel, badge and group from the payload are not applied. If the view cannot be
				// built, null is returned and showNotification shows nothing.
				RemoteViews remoteViews = getCustomNotificationView(context, details, extras,
						flags, componentsClass, sourceID);
				if (remoteViews != null) {
					Logger.d(TAG, "Adding custom expandable with layout: " + details.getExpandable().getValue());
					Notification myNotification = builder.build();
					myNotification.bigContentView = remoteViews;
					return myNotification;
				}
				Logger.d(TAG, "Custom expandable failed.");
				return null;
			} else {
				Logger.d(TAG, "Adding expandable");
				addExpandable(builder, details.getExpandable(), details.getMceNotificationPayload(), context, extras, flags, componentsClass, sourceID);
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setLolipopNotification(context, builder, details);
		}

		return builder.build();
	}

	/**
	 * Extract an Action object from its JSON structure
	 *
	 * @param json the JSON object for the action
	 * @param nameOptional flag to indicate whether the action may omit its name
	 *
	 * @return an Action object
	 *
	 * @throws JSONException if the action is invalid
	 */
	public static Action extractAction(JSONObject json, boolean nameOptional) throws JSONException {
		// getString throws JSONException when "type" is missing.
		String actionType = json.getString("type");

		if (actionType == null) {
			throw new JSONException("Missing notification type in action");
		}

		String actionName = json.optString("name");
		if (!nameOptional && (actionName == null)) {
			throw new JSONException("Missing notification name in action");
		}

		// Every key other than type and name becomes a payload entry, with its value turned into a
		// string. For example, {"type":"t","value":"x","n":3} gives the payload {value:"x",
		// n:"3"}, and nested objects become their JSON text.
		Iterator<String> it = json.keys();
		Map<String, String> payload = new HashMap<String, String>();
		while (it.hasNext()) {
			String key = it.next();
			if (!"type".equals(key) && !"name".equals(key)) {
				payload.put(key, json.get(key).toString());
			}
		}

		return new ActionImpl(actionType, actionName, payload);
	}

	/**
	 * Extract an Expandable object from its JSON structure
	 *
	 * @param json the JSON object for the expandable
	 *
	 * @return an Expandable object
	 *
	 * @throws JSONException if the expandable is invalid
	 */
	private static Expandable extractExpandable(JSONObject json) throws JSONException {
		try {
			// valueOf is case-sensitive and throws IllegalArgumentException for an unknown name.
			// It is rethrown below as a JSONException, so callers see a single exception type.
			ExpandableType type = ExpandableType.valueOf(json.getString("type"));
			String value = json.optString("value");

			Action[] actions = null;
			// "expandable-actions" wins over the older "actions" key when both are present.
			if (json.has("expandable-actions")) {
				actions = getExpandableActions(json, "expandable-actions");
			} else if (json.has("actions")) {
				actions = getExpandableActions(json, "actions");
			}

			ExpandableImpl expandable = new ExpandableImpl(type, value, actions);
			if (type == ExpandableType.custom) {
				// Text and image properties are read only for custom expandables. A missing key
				// gives null.
				expandable.setCustomProperties(json.optString("text", null), json.optString("image", null));
			}
			return expandable;
		} catch (IllegalArgumentException ex) {
			throw new JSONException("Illegal expandable type: " + json.getString("type"));
		}
	}

	/**
	 * Extract the MCE specific information from a push message.  The info is
	 * extracted from the "mce" payload string passed.  If the MCE specific
	 * information does not exist, then an empty payload is returned.
	 *
	 * @param context the Context used for reading the grouping preference
	 * @param mcePayload the value associated with the "mce" key in the extras Bundle
	 *
	 * @return an MceNotificationPayload object
	 *
	 * @throws JSONException if there's a problem parsing the "mce" payload
	 */
	private static MceNotificationPayload extractMCEPayload(Context context,
			String mcePayload) throws JSONException {
		// When mcePayload is null, an empty payload with no attribution, mailing ID or group is
		// returned.
		MceNotificationPayloadImpl payload = new MceNotificationPayloadImpl();

		Logger.d(TAG, "MCE payload: " + mcePayload);

		if (mcePayload != null) {
			JSONObject mceJSON = new JSONObject(mcePayload);

			String attribution = mceJSON.optString("attribution");
			// Blank attribution is not stored, so action extras receive no attribution key.
			if ((attribution != null) && (attribution.trim().length() > 0)) {
				payload.setAttribution(attribution);
			}

			String mailingId = mceJSON.optString("mailingId");
			Logger.v(TAG, "Searching for mailingId in message payload: " + mcePayload
					+ " and found " + mailingId);
			if ((mailingId != null) && (mailingId.trim().length() > 0)) {
				Logger.v(TAG, "Setting payload mailingId to: " + mailingId);
				payload.setMailingId(mailingId);
			}

			// An explicit group wins. Otherwise the attribution becomes the group, but only when
			// grouping by attribution is enabled.
			String group = mceJSON.optString("group");
			if ((group != null) && !group.isEmpty()) {
				payload.setGroup(group);
			} else if ((attribution != null) && (NotificationPreferences.isGroupByAttribution(context))) {
				payload.setGroup(attribution);
			}
		}

		return payload;
	}

	/**
	 * Generates a NotificationDetails object, which contains all fields provided by the push
	 * notification payload.
	 *
	 * @param context the application context
	 * @param extras the extras received in the message
	 *
	 * @return a new NotifictionDetails object
	 *
	 * @throws JSONException if there is an error with the {@code alert} value in the extras
	 */
	public static NotificationDetails extractNotificationDetails(Context context,
			Bundle extras) throws JSONException {
		String payload = extras.getString("alert");
		String mcePayload = extras.getString("mce");
		return extractNotificationDetails(context, payload, mcePayload);
	}

	/**
	 * Generates a NotificationDetails object, which contains all fields provided by the push
	 * notification payload.
	 *
	 * @param context the application context
	 * @param payload the payload string
	 * @param mcePayload the MCE payload string
	 *
	 * @return a new NotifictionDetails object
	 *
	 * @throws JSONException if there's an error with the payload data
	 */
	public static NotificationDetails extractNotificationDetails(Context context, String payload,
			String mcePayload) throws JSONException {
		return createNotificationDetails(context, payload, mcePayload);
	}

	/**
	 * Creates a Bundle containing information about the originating notification and any
	 * additional payload to include in the intent broadcast by the action.
	 *
	 * Notification extras are included with the user requested payload extras.
	 *
	 * This method should be used for both simple notifications and expandables with actions.
	 *
	 * @param notificationExtras the original notification extras to include in the action
	 * @param action the action for which to retrieve payload details
	 * @param payload the payload fo the originating notification
	 *
	 * @return the Bundle of extras for the action
	 */
	private static Bundle getActionExtras(Bundle notificationExtras, Action action,
			MceNotificationPayload payload) {
		// The notification extras are copied, so each action gets its own Bundle and the caller's
		// extras are not changed.
		Bundle result = new Bundle(notificationExtras);

		// add the notification type and name
		result.putString(ACTION_TYPE_EXTRA, action.getType());
		result.putString(ACTION_NAME_EXTRA, action.getName());
		// The action payload is nested under one key, so its keys cannot overwrite the
		// notification extras.
		Bundle actionExtras = new Bundle();

		// add all of the action payload
		for (String key : action.getPayloadKeys()) {
			actionExtras.putString(key, action.getPayloadValue(key));
		}

		result.putBundle(ACTION_PAYLOAD_EXTRA, actionExtras);

		// if there is attribution in the MCE payload, then add it to the action payload
		if (payload.getAttribution() != null) {
			result.putString(ATTRIBUTION_EXTRA, payload.getAttribution());
		}
		// if there is mailingId in the MCE payload, then add it to the action payload
		if (payload.getMailingId() != null) {
			Logger.v(TAG, "Setting mailingId in action extra to " + payload.getMailingId());
			result.putString(MAILING_ID_EXTRA, payload.getMailingId());
		} else {
			Logger.v(TAG, "No setting for mailingId in action extra");
		}

		return result;
	}

	/**
	 * Pull the bitmap from image URL. This should not be executed on the UI thread.
	 *
	 * @param url the image URL
	 * @return the bitmap, or null if it could not be loaded
	 */
	private static Bitmap getBitmapFromURL(String url) {
		try {
			// This blocks on the network, so callers must run off the UI thread. An IOException
			// gives null, and decodeStream also returns null for data it cannot decode.
			URL imageUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection)imageUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = null;
			try {
				input = connection.getInputStream();
				return BitmapFactory.decodeStream(input);
			} finally {
				if (input != null) {
					input.close();
				}
				connection.disconnect();
			}
		} catch (IOException ex) {
			Logger.d(TAG, "FAiled to get bitmap from url " + url, ex);
			return null;
		}
	}

	/**
	 * Any Throwable while building the view gives null, which makes the custom notification abort
	 * rather than fall back to another style.
	 */
	private static RemoteViews getCustomNotificationView(Context context, NotificationDetails details,
			Bundle extras, int flags, Class<?> componentsClass, UUID sourceID) {
		try {
			String name = details.getExpandable().getValue();
			if (name != null) {
				CustomLayout customLayout = NotificationPreferences.getCustomNotificationLayout(context, name);
				if (customLayout != null) {
					RemoteViews remoteViews = new RemoteViews(context.getPackageName(), customLayout.getLayoutId());
					// A view ID of 0 means the layout has no such element, so the text or image is
					// skipped.
					if ((details.getExpandable().getCustomBigText() != null) && (customLayout.getTextViewId() != 0)) {
						remoteViews.setTextViewText(customLayout.getTextViewId(), details.getExpandable().getCustomBigText());
					}
					if ((details.getExpandable().getCustomImageUrl() != null) && (customLayout.getImageViewId() != 0)) {
						Bitmap bitmap = getBitmapFromURL(details.getExpandable().getCustomImageUrl());
						remoteViews.setImageViewBitmap(customLayout.getImageViewId(), bitmap);
					}
					if ((details.getExpandable().getActions() != null) && (customLayout.getActions() != null)) {
						Logger.d(TAG, "Adding " + details.getExpandable().getActions().length + " actions");
						// Actions are paired with layout slots by index, and whichever array is
						// shorter sets the count. For example, 3 payload actions and a layout with
						// 2 action views bind only the first 2 actions.
						int max = Math.min(details.getExpandable().getActions().length, customLayout.getActions().length);
						for (int i = 0; i < max; i++) {
							PendingIntent pnActionIntent = createActionPendingIntent(context, extras,
									details.getExpandable().getActions()[i], details.getMceNotificationPayload(),
									flags, componentsClass, sourceID.toString(), false);
							Logger.d(TAG, "Adding action #" + i + ".  type: " + details.getExpandable().getActions()[i].getType());
							// The action type, not its name, is the label written into the view.
							String text = details.getExpandable().getActions()[i].getType();
							if (customLayout.getActions()[i].isSupportText() && (null != text) && (text.trim().length() > 0)) {
								Logger.d(TAG, "Setting name of action #" + i + ".  to: " + text);
								remoteViews.setTextViewText(customLayout.getActions()[i].getViewId(),
										text);
							}
							remoteViews.setOnClickPendingIntent(customLayout.getActions()[i].getViewId(), pnActionIntent);
							Logger.d(TAG, "Done with action #" + i + ".");
						}
					}
					return remoteViews;
				} else {
					Logger.e(TAG, "Could not find custom layout " + name);
					return null;
				}
			} else {
				Logger.e(TAG, "No layout name received for custom layout.");
				return null;
			}
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to create custom layout.", t);
			return null;
		}
	}

	/**
	 * Reads the list of expandable actions, keeping at most {@link #MAX_ACTIONS_PER_EXPANDABLE}.
	 *
	 * @param json the JSON object of the expandable
	 * @param key the key of the actions array
	 *
	 * @return the array of actions
	 *
	 * @throws JSONException if an action is invalid
	 */
	private static Action[] getExpandableActions(JSONObject json, String key) throws JSONException {
		JSONArray actionArray = json.getJSONArray(key);
		// At most MAX_ACTIONS_PER_EXPANDABLE actions are kept. With 5 entries, only the first 3
		// are parsed, so a malformed 4th or 5th entry does not throw.
		Action[] actions = new Action[Math.min(actionArray.length(), MAX_ACTIONS_PER_EXPANDABLE)];
		for (int i = 0; i < actions.length; i++) {
			// Expandable actions are parsed with nameOptional false, unlike the top-level action.
			actions[i] = extractAction(actionArray.getJSONObject(i), false);
		}
		return actions;
	}

	/**
	 * Get the group name for the notification.
	 * 
	 * @param notification The notification.
	 * @return The group name valid only for API 20 and above.
	 */
	private static String getGroup(Notification notification) {
		// Notification.getGroup exists only from API 20. The call sits in a separate @TargetApi
		// method, so older levels never reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			return getGroupForApi20Plus(notification);
		}
		return null;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	private static String getGroupForApi20Plus(Notification notification) {
		return notification.getGroup();
	}

	/**
	 * Add an expandable definition to the notification builder.
	 *
	 * @param builder the notification builder for the action and the expandable
	 * @param expandable the expandable definition from the push notification payload
	 * @param payload the notification payload
	 * @param context the context for which to create the pending intent
	 * @param extras the extras from the notification payload delivered by Android
	 */

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static void addExpandable(Notification.Builder builder,
			Expandable expandable, MceNotificationPayload payload, Context context, Bundle extras, int flags, Class<?> componentsClass, UUID sourceID) {
		// handle the expandable            
		switch (expandable.getType()) {
		// Only text and image reach here. On this path custom is handled before addExpandable, and
		// on the compat path it is converted first.
		case text:
			Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
			builder = builder.setStyle(new Notification.BigTextStyle().bigText(expandable.getValue()));
			break;
		case image:
			Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
			builder = builder.setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(expandable.getValue())));
			break;
		default:
			// it must be modified to either be a text or image expandable, so cannot be custom here!
			}

// actions
   if ((expandable.getActions() != null)) {
	   Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
	   for (int i = 0; i < expandable.getActions().length; i++) {
	    PendingIntent pnActionIntent = createActionPendingIntent(context, extras,
	    		expandable.getActions()[i], payload, flags, componentsClass, sourceID.toString(), false);
	    Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());

	    // From API 24, actions are built with Notification.Action.Builder so that input actions
	    // can carry a RemoteInput. Below that, plain addAction is used.
	    if(isAndroidNorAbove()){
	    	MceNotificationAction notificationAction = MceNotificationActionRegistry.getNotificationAction(expandable.getActions()[i].getType());
	    	boolean inputActions = ((notificationAction != null) && (notificationAction instanceof MceInputNotificationAction));
	    	builder = addActionToBuilderApi23AndAbove(builder, expandable.getActions()[i].getName(),
	    			pnActionIntent, inputActions);
	    }else{
	    	builder = addActionToBuilderApi16To22(builder, expandable.getActions()[i].getName(), pnActionIntent);
	    }
   }
  }
 }

	/**
	 * Add an expandable definition to the notification builder.
	 *
	 * @param builder the notification builder for the action and the expandable
	 * @param expandable the expandable definition from the push notification payload
	 * @param payload the notification payload
	 * @param context the context for which to create the pending intent
	 * @param extras the extras from the notification payload delivered by Android
	 */
	private static void addExpandable(NotificationCompat.Builder builder, Expandable expandable,
			MceNotificationPayload payload, Context context, Bundle extras, int flags, Class<?> componentsClass, UUID sourceID) {
		// handle the expandable            
		switch (expandable.getType()) {
		case text:
			Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
			builder = builder.setStyle(new NotificationCompat.BigTextStyle().bigText(expandable.getValue()));
			break;
		case image:
			Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
			builder = builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(expandable.getValue())));
			break;
		default:
			// it must be modified to either be a text or image expandable, so cannot be custom here!
		}

		// actions
		if ((expandable.getActions() != null)) {
		   Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
		    for (int i = 0; i < expandable.getActions().length; i++) {
		    	PendingIntent pnActionIntent = createActionPendingIntent(context, extras,
		    			expandable.getActions()[i], payload, flags, componentsClass, sourceID.toString(), false);
		    	Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());
		    	// An icon of 0 adds the action with no icon.
		    	builder = builder.addAction(0, expandable.getActions()[i].getName(), pnActionIntent);
		    }
		  }
	}
	
	 /**
	   * Whether the device runs Android N (API 24) or above.
	   *
	   * @return {@code true} if the API level is 24 or higher
	   */
	  static boolean isAndroidNorAbove() {
	    // Greater than 23 is the same as API 24 or higher.
	    return (Build.VERSION.SDK_INT > 23);
	  }
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private static Notification.Builder addActionToBuilderApi16To22(Notification.Builder builder, String actionText, PendingIntent intent) {
		 builder = builder.addAction(
                 0, actionText, intent);

		 return builder;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private static Notification.Builder addActionToBuilderApi23AndAbove(Notification.Builder builder, String actionText,
  		 PendingIntent intent, boolean isInputAction) {
		  Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
				  null, actionText, intent);
		  if(isInputAction && isAndroidNorAbove()){
			  // The typed reply is returned in the RemoteInput results under "mce.input.value".
			  RemoteInput remoteInput = new RemoteInput.Builder("mce.input.value")
				.setLabel(actionText)
				.build();

				actionBuilder.addRemoteInput(remoteInput);
		  }
		  builder.addAction(actionBuilder.build());
		 return builder;
	}

	/**
	 * Adds a custom action name and ID for use in custom notifications.  This must be used
	 * to provide action names to custom layouts.  Additionally, any text field in the layout
	 * to which action names are set must be provided, as well as a layout ID fo recognition
	 * by the SDK.  Finally, layout elements which should receive clicks must be specified so
	 * the SDK can add a click listener to them.
	 *
	 * @param context the context into which to add the custom layout
	 * @param name the name of the layout, used as a key for persistence
	 * @param layoutId the RID for the layout resource
	 * @param textViewId the RID of the text element to which to set action names
	 * @param imageViewId the RID of the ImageView element into which to set images
	 * @param viewIds the RIDs of the views on which there should be a clickListener - index of ID
	 * should match the index of the corresponding action in the action list.
	 * @param supportText true if action names should be set in layout for actions
	 */
	public static void setCustomLayout(Context context, String name, int layoutId, int textViewId, int imageViewId,
			int[] viewIds, boolean[] supportText) {
		// supportText must be at least as long as viewIds, or the loop throws
		// ArrayIndexOutOfBoundsException. A null or empty viewIds array stores a layout with no
		// actions.
		CustomAction[] customActions = null;
		if ((viewIds != null) && (viewIds.length > 0)) {
			customActions = new CustomAction[viewIds.length];
			for (int i = 0; i < customActions.length; i++) {
				customActions[i] = new CustomAction(viewIds[i], supportText[i]);
			}
		}
		CustomLayout customLayout = new CustomLayout(layoutId, textViewId, imageViewId, customActions);
		// Stored under name, so a later call with the same name replaces the earlier layout.
		NotificationPreferences.setCustomNotificationLayout(context, name, customLayout);
	}
	
	/**
	 * Sets the android properties for Lolipop introduced in SDK 21.
	 * @param context Android application context. 
	 * @param builder {@link Notification.Builder} builder. 
	 * @param details Notification details. 
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private static void setLolipopNotification(Context context, Notification.Builder builder, NotificationDetails details) {
		if (details.isSensitive()) {
			builder.setVisibility(Notification.VISIBILITY_SECRET); 
		}

		if (details.isHighPriority()) {
			builder.setPriority(Notification.PRIORITY_MAX);
		}

		// Channel and badge are set only on API 26 and above, where channels exist. A null channel
		// ID leaves the builder without one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setNotificationChannel(context, builder);
			if (details.getNumber() > 0) {
				setNotificationBadge(context, builder, details.getNumber());
			}
		}

		MceNotificationPayload payload = details.getMceNotificationPayload();

		// The group is applied only here, so on the platform builder path grouping needs API 21 or
		// above.
		if ((payload != null) && (payload.getGroup() != null)) {
			builder.setGroup(payload.getGroup());
		}
	}
	
	/**
	 * Sets the badge number on the notification.
	 *  
	 * @param context Android application context. 
	 * @param builder {@link Notification.Builder} builder. 
	 * @param number the number to show on the badge if exists. 
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private static void setNotificationBadge(Context context, Notification.Builder builder, int number) {
		Logger.d(TAG, "Set notification badge " + number);
		builder.setNumber(number);
	}
	
	/**
	 * Set the channel to the notification builder if it was defined.
	 * 
	 * @param context Android application context. 
	 * @param builder {@link Notification.Builder} builder. 
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private static void setNotificationChannel(Context context, Notification.Builder builder) {
		String channelId = NotificationPreferences.getNotificationChannelId(context);

		if (channelId != null) {
			Logger.d(TAG, "Set notification channel " + channelId);
			builder.setChannelId(channelId);
		}
	}

	/**
	 * Configure the SDK sound, vibration and lights preferences into the notification.
	 */
	private static void setNotificationPreferences(Context context, Notification result,
			NotificationDetails details) {
		// Sound is gated by the details' soundEnabled value: the payload's, or else the SDK
		// preference.
		if (details.isSoundEnabled()) {
			Integer soundResourceId = details.getSoundResourceId();
			if (soundResourceId == null) {
				result.defaults |= Notification.DEFAULT_SOUND;
			} else {
				Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResourceId);
				result.sound = uri;				
			}
		}

		if (details.isVibrateEnabled()) {
			long[] pattern = details.getVibratePattern();
			// A null or empty pattern falls back to the default vibration rather than vibrating
			// with nothing.
			if ((pattern != null) && (pattern.length != 0)) {
				result.vibrate = pattern;
			} else {
				result.defaults |= Notification.DEFAULT_VIBRATE;				
			}
		}

		if (details.isLightsEnabled()) {
			result.flags |= Notification.FLAG_SHOW_LIGHTS;
			int[] lightsConfig = details.getLights();
			// At least three entries are needed: color, on time and off time in milliseconds. For
			// example, [color, 300, 700] blinks 300 ms on and 700 ms off. Any shorter array uses
			// the default lights.
			if ((lightsConfig != null) && (lightsConfig.length >= 3)) {
				result.ledARGB = lightsConfig[0];
				result.ledOnMS = lightsConfig[1];
				result.ledOffMS = lightsConfig[2];					
			} else {
				result.defaults |= Notification.DEFAULT_LIGHTS;				
			}
		}
	}

	/**
	 * An empty or null list of active notifications means a summary is needed.
	 */
	private static boolean shouldCreateGroupSummary(NotificationManager nm, String groupName) {
		StatusBarNotification[] notifications = nm.getActiveNotifications();
		
		if (notifications != null) {
			for (StatusBarNotification notification : notifications) {
				if (groupName.equals(notification.getNotification().getGroup())) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Creates a notification from the extras bundle and displays it in the notification center.
	 *
	 * @param context the application context
	 * @param extras the extras received in the message
	 *
	 * @throws JSONException if there's a problem parsing data
	 */
	public static void showNotification(Context context, Bundle extras) throws JSONException {
		// No interactivity flags and no component class are passed.
		showNotification(context, extras, 0, null);
	}

	/**
	 * Creates a notification from the extras bundle and displays it in the notification center.
	 *
	 * @param context the application context
	 * @param extras the extras received in the message
	 * @param flags the interactivity flags from which the displaying activity component names are defined
	 * @param componentsClass the components interface from which the displaying activity component
	 *        names are defined
	 *
	 * @throws JSONException if there's a problem parsing data
	 */
	public static void showNotification(Context context, Bundle extras, int flags, Class<?> componentsClass) throws JSONException {
		NotificationDetails details = extractNotificationDetails(context, extras);

		if (details == null) {
			return;
		}

		// figure out if this is a custom type that needs to be handled differently
		MceNotificationType type = null;

		if (details.getType() != null) {
			type = MceNotificationTypeRegistry.getNotificationType(details.getType());
		}

		Logger.d(TAG, "Found notification type for " + details.getType() + ": " + type);

		// A registered type builds its own notification, so these action and expandable checks run
		// only for general-purpose messages.
		if (type == null) {
			if (details.getAction() != null) {
				Logger.d(TAG, "Found action in notification: " + details.getAction().getType());
				MceNotificationAction action =
					MceNotificationActionRegistry.getNotificationAction(details.getAction().getType());
				Logger.d(TAG, "Found action impl : " + action);
				
				// Returning false means the action has already done its work, so nothing is shown.
				if (!action.shouldDisplayNotification(context, details, extras)) {
					// a short-running action occurred - move on
					return;
				}
			}

			if ((details.getExpandable() != null) && (details.getExpandable().getActions() != null)) {
				Logger.d(TAG, "Found expandable actions in notification");
				boolean show = true;
				Action[] actions = details.getExpandable().getActions();
				for (int i = 0; i < actions.length; i++) {
					MceNotificationAction action =
							MceNotificationActionRegistry.getNotificationAction(actions[i].getType());
					Logger.d(TAG, "Found expandable action impl for " + actions[i].getType() + ": " + action);

					// Once one action returns false, && short-circuits, so the remaining actions'
					// shouldDisplayNotification is never called.
					show = show && action.shouldDisplayNotification(context, details, extras);
				}

				if (!show) {
					return;
				}
			}
		}

		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification is shown only when the subject or message has non-whitespace text, or
		// when an expandable exists.
		if (((details.getSubject() != null) && (details.getSubject().trim().length() > 0))
				|| ((details.getMessage() != null) && (details.getMessage().trim().length() > 0))
				|| (details.getExpandable() != null)) {
			Logger.d(TAG, "Showing notification...");
			// A new random source ID per display means two messages never share a notification ID,
			// so a later one never replaces an earlier one.
			UUID sourceID = UUID.randomUUID();

			// Stored in the message extras before the notification is built, so every action
			// intent copied from these extras carries it too.
			extras.putString("com.ibm.mce.sdk.NOTIF_SOURCE_ID", String.valueOf(sourceID.hashCode()));
			Notification result;

			if (type == null) {
				// general-purpose notifications
				result = createNotification(context, extras, details,
						MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context),
						flags, componentsClass, sourceID);
				if (result == null) {
					Logger.d(TAG, "Null notification - aborting");
					return;
				}
				// make the notification cancelable on open
				result.flags |= Notification.FLAG_AUTO_CANCEL;
				postCreate(context, nm, result, details, sourceID.toString());
			} else {
				// create type-specific notifications
				result = type.createNotification(context, extras, details,
						MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context),
						flags, sourceID);
				if (result != null) {
					postCreate(context, nm, result, details, sourceID.toString());
				} else {
					Logger.d(TAG, "Null notification - aborting");
				}
			}
		} else {
			Logger.d(TAG, "Nothing to show in notification");
		}
	}

	/**
	 * Handles steps specific to basic notifications or to type-specific notifications that
	 * occur after creation of the notification object.  Include setting notification defaults
	 * based on the SDK preferences, and sending the notification to the notification center.
	 * This may be utilised by both basic and type-specific notifications after the call to
	 * {@link MceNotificationType#createNotification(Context, Bundle, NotificationDetails, int, int, UUID)}.
	 *
	 * @param context the application context
	 * @param nm the notification manager with which to notify the system of the notification
	 * @param notification the notification object created by whichever notification handler
	 * @param details the details of the message that triggered the notification
	 * @param sourceID the source ID of the notification for tracking opens
	 */
	public static void postCreate(Context context, NotificationManager nm, Notification notification,
			NotificationDetails details, String sourceID) {
		// apply the custom notification settings from our push preferences
		setNotificationPreferences(context, notification, details);

		boolean createSummary = false;
		// The group is read from the built notification, so it covers both the general path and
		// notifications made by a registered type.
		String group = getGroup(notification);
				
		// Summaries are only considered on API 24 and above, and only for a non-empty group.
		if (isAndroidNorAbove() && (group != null) && (!group.isEmpty())) {
			// The active notifications are checked before notify, so the new notification is not
			// counted. A summary is posted only when no notification of this group is showing yet.
			createSummary = shouldCreateGroupSummary(nm, group);
		}

		// The notification ID is the hash of the source ID string. createActionPendingIntent
		// hashes the same string into "mce.notif.id", so an action intent carries the ID of the
		// notification it belongs to.
		nm.notify(sourceID.hashCode(), notification);

        // Posted after the group's first member, under its own random ID so it never replaces a
        // message notification.
        if (createSummary) {
        	createGroupsSummary(context, nm, group);
        }
	}

	/**
	 * Internal helper class to represent a single custom action in a custom layout.  Includes
	 * the button ID and whether the text property of the associated button may be set with the
	 * action name.
	 */
	public static class CustomAction {
		/** The key for view IDs in the JSON object representing this action */
		private static final String VIEW_KEY = "view";
		/** The key for the support text flag in the JSON object representing this action */
		private static final String SUPPORT_TEXT_KEY = "supportText";

		/** the resource ID for the view associated with the action */
		private int viewId;

		/** whether the text property of the view may be set with the action name */
		private boolean supportText;

		/**
		 * Creates a new CustomAction
		 *
		 * @param viewId the resource ID for the view associated with the action
		 * @param supportText whether the text property of the view may be set with the action name
		 */
		CustomAction(int viewId, boolean supportText) {
			this.viewId = viewId;
			this.supportText = supportText;
		}

		/**
		 * Creates a new CustomAction from a JSON object.  The JSON should include the keys
		 * for the view ID and support text flag.
		 *
		 * @param json the JSON object from which to create the action
		 * @return a new CustomAction
		 *
		 * @throws JSONException if there is an error parsing the custom action's configuration from JSON
		 */
		static CustomAction fromJSON(JSONObject json) throws JSONException {
			int viewId = json.getInt(VIEW_KEY);
			boolean supportText = json.getBoolean(SUPPORT_TEXT_KEY);

			return new CustomAction(viewId, supportText);
		}

		/**
		 * Gets the resource ID for the view associated with the custom action
		 *
		 * @return the view ID
		 */
		public int getViewId() {
			return this.viewId;
		}

		/**
		 * Whether the text property of the view may be set with the action name.
		 *
		 * @return true if the action name may be set in the view's text property
		 */
		public boolean isSupportText() {
			return this.supportText;
		}

		/**
		 * Transform this custom action to a JSON object
		 * @return a JSONObject representing this custom action
		 *
		 * @throws JSONException if there is an error setting custom action properties
		 */
		JSONObject toJSON() throws JSONException {
			JSONObject result = new JSONObject();

			result.put(VIEW_KEY, this.viewId);
			result.put(SUPPORT_TEXT_KEY, this.supportText);

			return result;
		}
	}

	/**
	 * Internal helper class to represent a single custom layout.  Each layout has a resource ID
	 * and optionally a resource ID for text and images to be displayed in the layout.  Action IDs
	 * may be associated with the layout, however the list of actions is ordered.  Specifically,
	 * the first element in the array of actions represents the first action in the list of
	 * available actions on a notification.
	 */
	public static class CustomLayout {
		/** key for layout IDs in the JSON object representing this layout */
		private static final String LAYOUT_KEY = "layout";
		/** key for text IDs in the JSON object representing this layout */
		private static final String TEXT_VIEW_KEY = "text";
		/** key for image IDs in the JSON object representing this layout */
		private static final String IMAGE_VIEW_KEY = "image";
		/** key for action IDs in the JSON object representing this layout */
		private static final String ACTIONS_KEY = "actions";

		/** the resource ID for the layout represented by this object */
		private int layoutId;

		/** the resource ID for the text element */
		private int textViewId;

		/** the resource ID for the image element */
		private int imageViewId;

		/** the list of supported actions in the form of a ordered array of views into which to set the name of an action */
		private CustomAction[] actions;

		/**
		 * Creates a new CustomLayout
		 *
		 * @param layoutId the resource ID for the layout represented by this object
		 * @param textViewId the resource ID for the text element
		 * @param imageViewId the resource ID for the image element
		 * @param actions the list of supported actions in the form of a ordered array of views into which to set the name of an action
		 */
		CustomLayout(int layoutId, int textViewId, int imageViewId, CustomAction... actions) {
			this.layoutId = layoutId;
			this.textViewId = textViewId;
			this.imageViewId = imageViewId;
			this.actions = actions;
		}

		/**
		 * Creates a new CustomLayout from a JSON object.  The JSON should include the keys
		 * for the layout ID, text ID, and array of IDs for actions.
		 *
		 * @param json the JSON object from which to create the layout
		 * @return a new CustomLayout
		 *
		 * @throws JSONException if there is an error parsing the custom layout's configuration from JSON
		 */
		public static CustomLayout fromJSON(JSONObject json) throws JSONException {
			int layoutId = json.getInt(LAYOUT_KEY);
			int textViewId = json.getInt(TEXT_VIEW_KEY);
			// Text and image IDs are required keys, and getInt throws when either is missing.
			// Actions are optional.
			int imageViewId = json.getInt(IMAGE_VIEW_KEY);
			CustomAction[] actions = null;

			if (json.has(ACTIONS_KEY)) {
				JSONArray actionArray = json.getJSONArray(ACTIONS_KEY);
				actions = new CustomAction[actionArray.length()];
				for (int i = 0; i < actions.length; i++) {
					JSONObject actionConfig = actionArray.getJSONObject(i);
					actions[i] = CustomAction.fromJSON(actionConfig);
				}
			}

			return new CustomLayout(layoutId, textViewId, imageViewId, actions);
		}

		/**
		 * Gets the list of supported actions in the form of a ordered array of views into which
		 * to set the name of an action
		 *
		 * @return an array of CustomAction objects
		 */
		public CustomAction[] getActions() {
			return actions;
		}

		/**
		 * Gets the resource ID for the image element if supported in the layout, 0 if not supported
		 *
		 * @return the image element resource ID or 0
		 */
		public int getImageViewId() {
			return imageViewId;
		}

		/**
		 * Gets the resource ID for the layout
		 *
		 * @return the layout resource ID
		 */
		public int getLayoutId() {
			return layoutId;
		}

		/**
		 * Gets the resource ID for the text element if supported in the layout, 0 if not supported
		 *
		 * @return the text element resource ID or 0
		 */
		public int getTextViewId() {
			return textViewId;
		}

		/**
		 * Transform this layout object to a JSON object
		 *
		 * @return a JSONObject representing this layout
		 *
		 * @throws JSONException if there is an error setting layout properties
		 */
		public JSONObject toJSON() throws JSONException {
			JSONObject result = new JSONObject();

			result.put(LAYOUT_KEY, this.layoutId);
			result.put(TEXT_VIEW_KEY, this.textViewId);
			result.put(IMAGE_VIEW_KEY, this.imageViewId);

			// A null or empty actions array writes no "actions" key, so fromJSON reads both cases
			// back as null.
			if ((this.actions != null) && (this.actions.length > 0)) {
				JSONArray actionArray = new JSONArray();

				for (int i = 0; i < this.actions.length; i++) {
					JSONObject actionConfig = actions[i].toJSON();
					actionArray.put(i, actionConfig);
				}
				result.put(ACTIONS_KEY, actionArray);
			}

			return result;
		}
	}
}
