/*
 * Holds the names both sides of the feedback broadcasts must agree on: the notifier action, the
 * extra keys and the feedback names.
 */
package co.ralbevio.mobile.push.sdk.api;

/**
 * Names the SDK shares with the application.
 */
public class Constants {

	/**
	 * The SDK tells the application what happened by a broadcast with action
	 * "com.ibm.mce.sdk.NOTIFIER"; its "FEEDBACK_KEY" extra holds one of these names, and
	 * MceBroadcastReceiver turns it into a call of the matching callback.
	 */
	public static class Feedback {

		public static final String NOTIFIER_ACTION = "com.ibm.mce.sdk.NOTIFIER";
		public static final String FEEDBACK_KEY = "FEEDBACK_KEY";
		/**
		 * MceBroadcastReceiver does not read this constant; it builds its bundle key from the
		 * action's prefix plus "BUNDLE_EXTRAS".
		 */
		public static final String BUNDLE_EXTRAS_KEY = "com.ibm.mce.sdk.BUNDLE_EXTRAS";
		public static final String ERROR_ID_EXTRA_KEY = "com.ibm.mce.sdk.ERROR_ID_EXTRA";
		public static final String INTENT_ACTION_KEY = "com.ibm.mce.sdk.INTENT_ACTION";
		public static final String INTENT_PACKAGE_KEY = "com.ibm.mce.sdk.INTENT_PACKAGE";

		/**
		 * The receiver matches the FEEDBACK_KEY extra with valueOf, so each constant's exact
		 * spelling is the value sent. Renaming one sends broadcasts that carry the old name to
		 * onNonMceBroadcast.
		 */
		public enum BroadcastAction {
			SDK_REGISTERED,
			SDK_REGISTRATION_CHANGED,
			SDK_REGISTRATION_UPDATED,
			DELIVERY_CHANNEL_REGISTERED,
			C2DM_ERROR,
			MESSAGE_RECEIVED,
			ILLEGAL_MESSAGE_RECEIVED,
			SEND_EVENTS,
			ATTRIBUTES_OPERATION,
			NOTIFICATION_ACTION,
			SESSION_START,
			SESSION_END,
			LOCATION_UPDATE,
			GEOFENCE_ENTRY,
			GEOFENCE_EXIT,
			GEOFENCE_DWELL,
			IBEACON_ENTRY,
			IBEACON_EXIT,
			IBEACON_DWELL
		}
	}
}
