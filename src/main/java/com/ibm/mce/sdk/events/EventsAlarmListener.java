/*
 * Pre-Android-5 path of the events upload. The wakeful alarm base class wakes the device and calls
 * this listener, which names EventsJob as its job class, uses the events interval as the maximum
 * age, and uploads all stored events when triggered.
 */
package com.ibm.mce.sdk.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

/**
 * Before Android 5: uploads the stored events from an alarm that repeats every events interval.
 */
public class EventsAlarmListener extends WakefulAlarmListener {

	public EventsAlarmListener() {
		super(EventsAlarmListener.class.getName());
	}

	@Override
	public Class getJobClass(Context context) {
		return EventsJob.class;
	}

	@Override
	public long getMaxAge(Context context) {
		return SdkPreferences.getEventsInterval(context);
	}

	@Override
	public void onWakefulTrigger(Context context, Map<String, String> parameters) {
		EventsManager.sendEvents(context);
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean now) {
		long interval = SdkPreferences.getEventsInterval(context);
		// The alarm uses elapsed time and wakes the device. With now set, the first run is
		// immediate; otherwise it comes after one full interval.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + (now ? 0 : interval), interval, pendingIntent);
	}
}
