/*
 * Notifications are switched by a pair of methods, and default notifications by one method with a
 * boolean. setCustomNotificationLayout takes a callback id and the resource ids of a layout, its
 * text view and its image view. It also takes any number of action view ids, including none.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * Turns the SDK's notifications on and off and gives their preferences.
 */
public interface NotificationsClient {

	public void enableNotification(Context context);

	public void disableNotification(Context context);

	public boolean isNotificationEnabled(Context context);

	public void enableDefaultNotification(Context context, boolean enableDefaultNotification);

	public boolean isDefaultNotificationsEnabled(Context context);

	public void setCustomNotificationLayout(Context context, String callbackId, int contentLayoutId, int textViewId, int imageViewId, int... actionViewIds);

	public NotificationsPreference getNotificationsPreference();
}

