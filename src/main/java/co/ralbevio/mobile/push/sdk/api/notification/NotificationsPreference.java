/*
 * Settings keyed by a Context, in setter and getter pairs, except setGroupByAttribution, which has
 * no getter. The setters take boxed Integer and Boolean, so null can be passed. getIcon,
 * getLargeIcon and the three enabled getters return primitives and so never return null, while
 * getFlags and getSound return Integer and may. Lights and vibration are set and read as whole
 * arrays.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * How the SDK's notifications look and sound: channel, intent flags, icons, sound, lights, vibration, grouping.
 */
public interface NotificationsPreference {

	public void setNotificationChannelId(Context context, String channelId);

	public String getNotificationChannelId(Context context);

	public void addFlags(Context context, Integer flags);

	public Integer getFlags(Context context);

	public void setIcon(Context context, Integer icon);

	public int getIcon(Context context);

	public void setLargeIcon(Context context, Integer icon);

	public int getLargeIcon(Context context);

	public void setSound(Context context, Integer sound);

	public Integer getSound(Context context);

	public void setLightsEnabled(Context context, Boolean lights);

	public void setSoundEnabled(Context context, Boolean sound);

	public void setVibrateEnabled(Context context, Boolean vibrate);

	public boolean isLightsEnabled(Context context);

	public boolean isSoundEnabled(Context context);

	public boolean isVibrateEnabled(Context context);

	public void setLights(Context context, int[] lights);

	public int[] getLights(Context context);

	public void setVibrationPattern(Context context, long[] pattern);

	public long[] getVibrationPattern(Context context);

	public void setGroupByAttribution(Context context, boolean formGroups);
}

