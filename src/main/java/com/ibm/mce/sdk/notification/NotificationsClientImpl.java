package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class NotificationsClientImpl implements NotificationsClient {
	
	/**
	 * A single shared instance; it holds no state itself, as every value lives in stored
	 * preferences.
	 */
	private final static NotificationsPreference NOTIFICATION_PREFERENCES = new NotificationsPreferenceImpl();

	/** The copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Holdings\n5725E28, 5725S01, 5725I03\nÂ© Copyright Acme Holdings 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";
	
	private static final String TAG = "NotificationsClient";

	/**
	 * Default constructor
	 */
	public NotificationsClientImpl() {}
	
	/**
	 * Enables the device's ability to receive push notifications if it has a channel id and notifications are not already enabled.
	 * 
	 * The work is done on a background thread.
	 * 
	 * @param context the context of the application
	 */
	@Override
	public void enableNotification(Context context) {
		Logger.d(TAG,"SDK enable notifications was called");
		// Runs off the caller's thread and returns at once, so isNotificationEnabled may still
		// report the old state right after this call.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String resultString = "Notifications enabling failed - server registration was not performed";
				// The channel id is read on the background thread, so the check and the enable are
				// not atomic with other callers of enableNotification or disableNotification.
				if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null && !isNotificationEnabled(context)) {
					NotificationPreferences.enableNotification(context, true);
					resultString = "Notifications are enabled";
				} else {
					// Reached when there is no channel id or notifications are already on; only
					// the second case changes the message, so a missing channel id keeps the
					// default failure text.
					if (isNotificationEnabled(context)) {
						resultString = "Notifications enabling failed - notifications are already enabled";
					}
				}
				Logger.d(TAG, resultString);
			}
		}).start();
	}

	/**
	 * Disables notifications for the device.
	 * 
	 * The work is done on a background thread.
	 * 
	 * @param context the context of the application
	 */
	@Override
	public void disableNotification(Context context) {
		Logger.d(TAG,"SDK disable notifications was called");
		// Like enableNotification, returns before the preference is written, and needs no channel
		// id.
		new Thread(new Runnable() {
			@Override
			public void run() {
				NotificationPreferences.enableNotification(context, false);
				Logger.d(TAG,"Notifications are disabled");
			}
		}).start();
	}

	/**
	 * Determines whether the device is receiving push notifications or not.
	 * 
	 * @param context the context of the application
	 * @return true if the device is receiving push notifications, otherwise false.
	 */
	@Override
	public boolean isNotificationEnabled(Context context) {
		return NotificationPreferences.isNotificationEnabled(context);
	}
	
	@Override
	public void enableDefaultNotification(Context context, boolean enableDefaultNotification) {
		NotificationPreferences.enableDefaultNotification(context, enableDefaultNotification);
		Logger.d(TAG,"Default notifications enabled was set to " + enableDefaultNotification);
	}
	
	@Override
	public boolean isDefaultNotificationsEnabled(Context context) {
		return NotificationPreferences.isDefaultNotificationEnabled(context);
	}

  /**
   * Sets a custom layout for notifications, registered under the given callback id.
   * The layout and the given view ids are validated before the layout is stored.
   *
   * @param context the context of the application
   * @param callbackId The ID under which the custom layout is registered.
   * @param contentLayoutId The layout resource to use.
   * @param textViewId The ID of a TextView in the layout, or 0 for none.
   * @param imageViewId The ID of an ImageView in the layout, or 0 for none.
   * @param actionViewIds 0 or more IDs of views in the layout used for the notification actions.
   */
	@Override
	public void setCustomNotificationLayout(Context context, String callbackId, int contentLayoutId, int textViewId, int imageViewId, int... actionViewIds) {
		try {
			// Validate the layout exists, and if so that it contains views of the proper types	
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflating with a null root only checks the layout and its view ids; the inflated
			// view is then discarded, and only the resource ids are stored.
			View view = inflater.inflate(contentLayoutId, null);
			if (view == null) {
				throw new IllegalArgumentException("Layout was not found");
			}

			// An id of 0 means no view; any other id must resolve to a view of the given type, or
			// the layout is rejected before anything is stored.
			if (textViewId != 0 && !(view.findViewById(textViewId) instanceof TextView)) {
				throw new IllegalArgumentException("textViewId view is not a text view");
			}
			if (imageViewId != 0 && !(view.findViewById(imageViewId) instanceof ImageView)) {
				throw new IllegalArgumentException("imageViewId view is not an image view");
			}
			// Stays null when no action ids are passed, and is handed on as null in that case.
			boolean[] areActionViewsTextViews = null;
			if (actionViewIds != null && actionViewIds.length > 0) {
				areActionViewsTextViews = new boolean[actionViewIds.length];
				for (int i=0; i<actionViewIds.length; i++) {
					View actionView = view.findViewById(actionViewIds[i]);
					if (actionView == null) {
						throw new IllegalArgumentException("Could not find action view #" + i);
					}
					// Each action view only has to exist; whether it is a TextView is recorded per
					// index, in parallel with actionViewIds.
					areActionViewsTextViews[i] = actionView instanceof TextView;
				}
			}
			
			NotificationsUtility.setCustomLayout(context, callbackId, contentLayoutId, textViewId, imageViewId, actionViewIds, areActionViewsTextViews);
		} catch (Exception e) {
			Logger.e(TAG, "Failed to create custom layout "+ callbackId);
			throw new RuntimeException("Failed to create custom layout "+ callbackId, e);
		}
	}
	
	/**
	 * Gets the notification properties object that the API will use for pushing notifications.
	 * 
	 * @return the notification preferences object
	 */
	@Override
	public NotificationsPreference getNotificationsPreference(){
		return NOTIFICATION_PREFERENCES;
	}
}
