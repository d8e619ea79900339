/*
 * Decodes the SDK's feedback broadcasts and hands each one to a callback. onReceive picks a key
 * prefix from the action, turns the FEEDBACK_KEY extra into a BroadcastAction, and passes the
 * extras bundle to dispatch. dispatch parses whatever JSON the callback needs (events, a location,
 * a geofence or iBeacon, an attributes operation) before calling it. Anything that is not
 * recognised feedback goes to onNonMceBroadcast. Failures while parsing or inside a callback are
 * logged and swallowed, so a bad broadcast never escapes onReceive.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.beacons.IBeacon;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.location.LocationUtil;
import com.ibm.mce.sdk.location.MceGeofence;
import com.ibm.mce.sdk.location.MceLocation;
import com.ibm.mce.sdk.notification.NotificationsUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's receiver of what the SDK tells it. The SDK broadcasts its feedback (action
 * "com.ibm.mce.sdk.NOTIFIER", or "co.ralbevio.mobile.push.sdk.NOTIFIER" from its messaging part)
 * with the feedback name in "FEEDBACK_KEY" and the details in the "BUNDLE_EXTRAS" bundle; this
 * class turns each one into a call of the matching EventBroadcastHandler method. The app
 * subclasses it and declares the subclass in its manifest with those actions.
 */
public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

	private static final String TAG = "MceBroadcastReceiver";

	public static final String IBM_NOTIFIER_ACTION = "com.ibm.mce.sdk.NOTIFIER";
	public static final String NOTIFIER_ACTION = "co.ralbevio.mobile.push.sdk.NOTIFIER";

	private static final String IBM_PREFIX = "com.ibm.mce.sdk.";
	private static final String PREFIX = "co.ralbevio.mobile.push.sdk.";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The prefix records which of the two actions arrived; it is null for any other action,
		// which then never reads its extras. For example, the co.ralbevio NOTIFIER action gives
		// PREFIX, so the bundle is read from "co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS".
		String prefix = NOTIFIER_ACTION.equals(action) ? PREFIX : IBM_NOTIFIER_ACTION.equals(action) ? IBM_PREFIX : null;
		String feedback = prefix != null ? intent.getStringExtra(Constants.Feedback.FEEDBACK_KEY) : null;
		Constants.Feedback.BroadcastAction broadcastAction = null;
		if (feedback != null) {
			try {
				// valueOf is case-sensitive and rejects unknown names. Such a name is logged, and
				// the broadcast is then handled as a non-SDK one.
				broadcastAction = Constants.Feedback.BroadcastAction.valueOf(feedback);
			} catch (IllegalArgumentException e) {
				Logger.e(TAG, "Unknown feedback " + feedback);
			}
		}
		// Reached for a foreign action, a missing feedback name or an unknown one.
		if (broadcastAction == null) {
			onNonMceBroadcast(context, intent);
			return;
		}
		Bundle extras = intent.getBundleExtra(prefix + "BUNDLE_EXTRAS");
		// A missing bundle becomes an empty one, so callbacks get the defaults used below (current
		// time, zero duration, null strings, an empty event list) instead of failing.
		if (extras == null) {
			extras = new Bundle();
		}
		// Catches JSON errors and anything a callback throws, such as a missing operation type in
		// attributesOperation. The failing broadcast is only logged and the app does not crash.
		try {
			dispatch(context, intent, broadcastAction, extras, prefix);
		} catch (Exception e) {
			Logger.e(TAG, "Failed to handle feedback " + broadcastAction, e);
		}
	}

	/**
	 * The outer prefix is used only for the C2DM error extra. Keys inside the bundle always use
	 * IBM_PREFIX, whichever action arrived.
	 */
	private void dispatch(Context context, Intent intent, Constants.Feedback.BroadcastAction broadcastAction, Bundle extras,
			String prefix) throws JSONException {
		switch (broadcastAction) {
			case SDK_REGISTERED:
				onSdkRegistered(context);
				break;
			case SDK_REGISTRATION_CHANGED:
				onSdkRegistrationChanged(context);
				break;
			case SDK_REGISTRATION_UPDATED:
				onSdkRegistrationUpdated(context);
				break;
			case DELIVERY_CHANNEL_REGISTERED:
				onMessagingServiceRegistered(context);
				break;
			case C2DM_ERROR:
				onC2dmError(context, intent.getStringExtra(prefix + "ERROR_ID_EXTRA"));
				break;
			case MESSAGE_RECEIVED:
				// Details are extracted only for a message with an "alert" key; any other message
				// reaches onMessage with null details and the raw extras.
				NotificationDetails details = extras.containsKey("alert")
						? NotificationsUtility.extractNotificationDetails(context, extras) : null;
				onMessage(context, details, extras);
				break;
			case ILLEGAL_MESSAGE_RECEIVED:
				onIllegalNotification(context, intent);
				break;
			case SEND_EVENTS:
				String events = extras.getString(IBM_PREFIX + "EVENTS");
				// A missing events string gives an empty list, not null. A malformed one throws
				// JSONException, which onReceive catches.
				onEventsSend(context, events != null ? EventJson.fromJSONArray(new JSONArray(events)) : new ArrayList<Event>());
				break;
			case ATTRIBUTES_OPERATION:
				onAttributesOperation(context, attributesOperation(extras));
				break;
			case NOTIFICATION_ACTION:
				// A missing event time falls back to the moment the broadcast is handled, not the
				// moment the action happened.
				onNotificationAction(context, new Date(extras.getLong(IBM_PREFIX + "EVENT_TIME", System.currentTimeMillis())),
						extras.getString(IBM_PREFIX + "ATTRIBUTION"), extras.getString(IBM_PREFIX + "GROUP"),
						extras.getString(IBM_PREFIX + "MAILING_ID"));
				break;
			case SESSION_START:
				onSessionStart(context, new Date(extras.getLong(IBM_PREFIX + "SESSION_START", System.currentTimeMillis())));
				break;
			case SESSION_END:
				onSessionEnd(context, new Date(extras.getLong(IBM_PREFIX + "SESSION_END", System.currentTimeMillis())),
						extras.getLong(IBM_PREFIX + "SESSION_DURATION", 0L));
				break;
			case LOCATION_UPDATE:
				String location = extras.getString(IBM_PREFIX + "LOCATION");
				onLocationUpdate(context, location != null ? LocationUtil.locationFromJSON(new JSONObject(location)) : null);
				break;
			case GEOFENCE_ENTRY:
			case GEOFENCE_EXIT:
			case GEOFENCE_DWELL:
				// The three geofence actions share one call. locationEventType turns the action
				// into enter, exit or dwell, and a missing geofence string gives a null location.
				onLocationEvent(context, geofence(extras.getString(IBM_PREFIX + "GEOFENCE")), LocationType.geofence,
						locationEventType(broadcastAction));
				break;
			case IBEACON_ENTRY:
			case IBEACON_EXIT:
			case IBEACON_DWELL:
				onLocationEvent(context, iBeacon(extras.getString(IBM_PREFIX + "IBEACON")), LocationType.ibeacon,
						locationEventType(broadcastAction));
				break;
			default:
				onNonMceBroadcast(context, intent);
				break;
		}
	}

	/**
	 * Maps the entry and exit actions of either kind. Every other action, including non-location
	 * ones, falls to dwell, so only location actions should be passed.
	 */
	private static LocationEventType locationEventType(Constants.Feedback.BroadcastAction action) {
		switch (action) {
			case GEOFENCE_ENTRY:
			case IBEACON_ENTRY:
				return LocationEventType.enter;
			case GEOFENCE_EXIT:
			case IBEACON_EXIT:
				return LocationEventType.exit;
			default:
				return LocationEventType.dwell;
		}
	}

	private static MceLocation geofence(String json) throws JSONException {
		if (json == null) {
			return null;
		}
		JSONObject locationJson = new JSONObject(json);
		// Absent fields get defaults instead of failing: a null id, 0 for the coordinates, and -1
		// for radius and dwell time. For example, {"id":"a"} gives a geofence at 0,0 with radius
		// -1.
		return new MceGeofence(locationJson.optString("id", null), (float) locationJson.optDouble("latitude", 0), (float) locationJson.optDouble("longitude", 0),
				locationJson.optInt("radius", -1), locationJson.optInt("dwellTime", -1));
	}

	private static MceLocation iBeacon(String json) throws JSONException {
		if (json == null) {
			return null;
		}
		JSONObject locationJson = new JSONObject(json);
		// Uses the same defaults as geofence, plus 0 for major and minor when they are absent.
		return new IBeacon(locationJson.optString("id", null), locationJson.optString("uuid", null), locationJson.optInt("major"), locationJson.optInt("minor"),
				(float) locationJson.optDouble("latitude", 0), (float) locationJson.optDouble("longitude", 0), locationJson.optInt("dwellTime", -1));
	}

	private static AttributesOperation attributesOperation(Bundle extras) throws JSONException {
		// valueOf throws on a missing or unknown type string. onReceive logs it, and
		// onAttributesOperation is not called.
		final AttributesOperation.Type type = AttributesOperation.Type.valueOf(extras.getString(IBM_PREFIX + "OPERATION_TYPE"));
		final List<Attribute> attributes = new ArrayList<Attribute>();
		final List<String> keys = new ArrayList<String>();
		// The keys of the updated attributes are collected first and the explicit keys are
		// appended after them, so getAttributeKeys can hold both kinds and duplicates.
		if (extras.getString(IBM_PREFIX + "ATTRIBUTES") != null) {
			attributes.addAll(AttributeJson.fromJSONArray(new JSONArray(extras.getString(IBM_PREFIX + "ATTRIBUTES"))));
			for (Attribute attribute : attributes) {
				keys.add(attribute.getKey());
			}
		}
		if (extras.getString(IBM_PREFIX + "ATTRIBUTE_KEYS") != null) {
			JSONArray array = new JSONArray(extras.getString(IBM_PREFIX + "ATTRIBUTE_KEYS"));
			for (int i = 0; i < array.length(); i++) {
				keys.add(array.getString(i));
			}
		}
		return new AttributesOperation() {
			@Override
			public Type getType() {
				return type;
			}

			@Override
			public List<Attribute> getAttributes() {
				return attributes;
			}

			@Override
			public List<String> getAttributeKeys() {
				return keys;
			}

			@Override
			public boolean isChannel() {
				// Every operation built here reports false for isChannel, whatever the broadcast
				// carried.
				return false;
			}
		};
	}

	/**
	 * The registration was updated on the server (e.g. a new push token was sent).
	 */
	@Override
	public void onSdkRegistrationUpdated(Context context) {
	}

	/**
	 * The device got a push token from its messaging service.
	 */
	@Override
	public void onMessagingServiceRegistered(Context context) {
		// A subclass that overrides only the older method still hears of the registration. One
		// that overrides this method without calling super stops it.
		onDeliveryChannelRegistered(context);
	}

	/**
	 * The older name of onMessagingServiceRegistered, which calls it.
	 */
	public void onDeliveryChannelRegistered(Context context) {
	}
}
