/*
 * Keeps notification settings as key/value preferences through the Preferences base class. These
 * cover whether notifications and the default notification are shown, grouping by attribution, the
 * notification icon, the channel id, and custom layouts. Each setting is a static getter and
 * setter pair over one key. The getters supply defaults when nothing was stored: notifications on,
 * default notification on, grouping off, no channel, and the platform's stock app icon. Custom
 * layouts are stored as JSON strings under a prefixed per-name key and rebuilt into new
 * CustomLayout objects when read.
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the notification related settings, such as whether the SDK shows notifications,
 * whether the default notification is shown, custom layouts and the notification channel.
 */
class NotificationPreferences extends Preferences {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\nÂ© Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private static final String TAG = "NotificationPreferences";
	
	private static final String ENABLE_NOTIF = "ENABLE_NOTIF";
	
	private static final String ENABLE_SDK_DEF_NOTIF = "ENABLE_SDK_DEF_NOTIF";
	
	private static final String NOTIF_ICON = "NOTIF_ICON";

	/**
	 * The full key is this prefix plus the layout's id, for example "customNotifLayout.app1".
	 */
	private static final String CUSTOM_NOTIF_LAYOUT_PREFIX = "customNotifLayout.";
	
	private static final String GROUP_BY_ATTRIBUTION = "GROUP_BY_ATTRIBUTION";
	
	private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
	
	/**
	 * Enable or disable showing the default notification to the user.
	 * 
	 * @param context  the context
	 * @param enable  true if the SDK should display the default notification to the use, or false if not.
	 */
	static void enableDefaultNotification(Context context, boolean enable) {
		// This value is read by isDefaultNotificationEnabled, which treats a missing value as
		// true.
		setBoolean(context, ENABLE_SDK_DEF_NOTIF, enable);
	}
	
	/**
	 * @param context  the context
	 * @param groupByAttribution whether to automatically group push notifications from MCE server messages based on attribution 
	 */
	static void enableGroupByAttribution(Context context, boolean groupByAttribution) {
		setBoolean(context, GROUP_BY_ATTRIBUTION, groupByAttribution);
	}
	
	/**
	 * Enable or disable notifications.
	 * 
	 * @param context  the context
	 * @param enable  true if the SDK should show notifications to the user, or false if not.
	 */
	static void enableNotification(Context context, boolean enable) {
		setBoolean(context, ENABLE_NOTIF, enable);
	}
	

  /**
   * <p>Retrieve a previously persisted custom notification layout.</p>
   * <p>This getter is not guaranteed to retrieve the same object instance that was
   * provided to via the setter {@link #setCustomNotificationLayout(Context, String, NotificationsUtility.CustomLayout)}, but a 
   * new instance reconstructed from JSON.</p>
   * @param context  the context
   * @param name  the id of a custom layout to retrieve.
   * @return the previous persisted instance corresponding to the requested id, or null
   * if no custom layout with that id has been persisted or it could not be parsed.
   */
  static NotificationsUtility.CustomLayout getCustomNotificationLayout(Context context, String name) {
      try {
          // The null default separates a layout that was never stored from a stored one.
          String layoutJSON = getString(context, CUSTOM_NOTIF_LAYOUT_PREFIX + name, null);
          // Stored text that fails to parse as JSON is caught below and reported as null, the same
          // as a missing layout.
          return layoutJSON == null ? null : NotificationsUtility.CustomLayout.fromJSON(new JSONObject(layoutJSON));
      }
      catch (JSONException e) {
          Logger.e(TAG, "Failed to re-create custom layout "+ name, e);
          return null;
      }
  }
  	
	/**
	 * Get the notification icon resource used by the MCE SDK.
	 * @param context  the context
	 * @return the notification icon resource id that was set, or the stock application icon of the platform
	 */
	@Deprecated 
	static int getNotifIcon(Context context) {
		// If no icon was ever set, android.R.drawable.sym_def_app_icon is used.
		return getInt(context, NOTIF_ICON, android.R.drawable.sym_def_app_icon);
	}
	
	/**
	 * <p>Gets the notification channel ID set using {@link #setNotificationChannelId(Context, String)}.</p>
	 * 
	 * @param context  the context
	 * @return the current notification channel ID, or null if none was set
	 */
	static String getNotificationChannelId(Context context) {
		// Returns null until a channel id has been stored.
		return getString(context, NOTIFICATION_CHANNEL_ID, null);
	}

	/**
	 * Check whether the default notification is enabled or disabled.
	 * @param context  the context
	 * @return true if the SDK is configured to show the default notification to the user, or false if not.
	 */
	static boolean isDefaultNotificationEnabled(Context context) {
		// Defaults to true, so the default notification shows until it is explicitly disabled.
		return getBoolean(context, ENABLE_SDK_DEF_NOTIF, true);
	}
	
	/**
	 * @param context  the context
	 * @return whether to automatically group push notifications from MCE server messages based on attribution 
	 */
	static boolean isGroupByAttribution(Context context) {
		// Defaults to false, so grouping is off until it is enabled.
		return getBoolean(context, GROUP_BY_ATTRIBUTION, false);
	}

	/**
	 * Check whether notifications are enabled or disabled.
	 * @param context  the context
	 * @return true if the SDK is configured to show notifications to the user, or false if not.
	 */
	static boolean isNotificationEnabled(Context context) {
		// Defaults to true, so notifications show until they are explicitly disabled.
		return getBoolean(context, ENABLE_NOTIF, true);
	}

  /**
   * <p>Persist a custom notification layout to preferences. The applicationId is used as the unique id of the layout.</p>
   * @param context  the context
   * @param applicationId  even if multiple custom layouts are used in a project, they should have different applicationIds.
   * @param layout  the layout to persist
   */
  static void setCustomNotificationLayout(Context context, String applicationId, NotificationsUtility.CustomLayout layout) {
      try{
          // The layout is stored under the prefix plus applicationId, and
          // getCustomNotificationLayout finds it only when given the same string as its name. If
          // serialization fails, the error is logged, nothing is written, and any earlier layout
          // under that id stays.
          setString(context, CUSTOM_NOTIF_LAYOUT_PREFIX + applicationId, layout.toJSON().toString());
      }
      catch (JSONException e) {
          Logger.e(TAG, "Failed to create custom layout "+ applicationId, e);
      }
  }
  
	/**
	 * Set the notification icon resource to display.
	 * @param iconResourceId  icon resource id
	 * @param context  the context
	 */
	@Deprecated 
	static void setNotifIcon(int iconResourceId, Context context) {
		// Unlike the other setters, this one takes the context as its last argument.
		setInt(context, NOTIF_ICON, iconResourceId);			
	}
	
	/**
	 * <p>Set the notification channel ID that notifications will be posted to.
	 * Notifications are posted to NotificationChannels on Android Oreo and above.</p>
	 * @param context  the context
	 * @param channelId  the notification channel ID
	 */
	static void setNotificationChannelId(Context context, String channelId) {
		// Read back by getNotificationChannelId under the same key.
		setString(context, NOTIFICATION_CHANNEL_ID, channelId);
	}
}
