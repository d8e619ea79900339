package co.ralbevio.mobile.push.sdk.api.notification;

/**
 * A notification action that does its own reporting: no click event is sent for it.
 */
public interface MceNotificationOperation extends MceNotificationAction {
}
