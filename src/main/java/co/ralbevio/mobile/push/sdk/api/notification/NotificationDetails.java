/*
 * Read-only view passed to onMessage and to MceNotificationType.createNotification.
 * getSoundResourceId returns an Integer, so unlike the other number getters it can be null.
 */
package co.ralbevio.mobile.push.sdk.api.notification;


/**
 * A received push message as the SDK shows it: text, action, expandable content, sound, lights, vibration and the raw payload.
 */
public interface NotificationDetails {

	public Action getAction();

	public Expandable getExpandable();

	public String getIconUrl();

	public int[] getLights();

	public MceNotificationPayload getMceNotificationPayload();

	public String getMessage();

	public int getNumber();

	public String getPayload();

	public Integer getSoundResourceId();

	public String getSubject();

	public String getType();

	public long[] getVibratePattern();

	public boolean isHighPriority();

	public boolean isLightsEnabled();

	public boolean isSensitive();

	public boolean isSoundEnabled();

	public boolean isVibrateEnabled();
}

