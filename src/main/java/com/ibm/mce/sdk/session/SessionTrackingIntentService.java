/*
 * Alarm-based runner for the session check. When the alarm fires, onWakefulTrigger ends the
 * session if the timeout has passed since the last pause, using the current time. getJobClass
 * names SessionTrackingJob as the job-based counterpart.
 */
package com.ibm.mce.sdk.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

/**
 * Before Android 5: checks one session timeout after a pause whether the session ended.
 */
public class SessionTrackingIntentService extends WakefulAlarmListener {

	public SessionTrackingIntentService() {
		super(SessionTrackingIntentService.class.getName());
	}

	@Override
	public Class getJobClass(Context context) {
		return SessionTrackingJob.class;
	}

	@Override
	public long getMaxAge(Context context) {
		return 0L;
	}

	@Override
	public void onWakefulTrigger(Context context, Map<String, String> parameters) {
		SessionManager.endSessionIfExpired(context, System.currentTimeMillis());
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean now) {
		// Sets a single, non-repeating alarm one session timeout ahead on elapsed time, waking the
		// device; the now flag is not used.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + SdkPreferences.getSessionDuration(context), pendingIntent);
	}
}
