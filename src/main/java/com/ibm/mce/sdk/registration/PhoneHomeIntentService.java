/*
 * Alarm-based runner for the phone home. When the wakeful alarm fires, onWakefulTrigger asks
 * PhoneHomeManager without forcing, so its own interval check still applies. getJobClass ties this
 * runner to PhoneHomeJob, its job-based counterpart.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

/**
 * Before Android 5: phones home from an alarm that repeats every phone-home interval.
 */
public class PhoneHomeIntentService extends WakefulAlarmListener {

	public PhoneHomeIntentService() {
		super(PhoneHomeIntentService.class.getName());
	}

	@Override
	public Class getJobClass(Context context) {
		return PhoneHomeJob.class;
	}

	@Override
	public long getMaxAge(Context context) {
		return SdkPreferences.getPhoneHomeInterval(context);
	}

	@Override
	public void onWakefulTrigger(Context context, Map<String, String> parameters) {
		PhoneHomeManager.phoneHome(context, false);
	}

	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean now) {
		long interval = SdkPreferences.getPhoneHomeInterval(context);
		// Inexact repeating alarm on elapsed time that wakes the device. With now, the first run
		// is immediate; otherwise it comes one interval later. For example, an 86,400,000 ms
		// interval set at elapsed 1,000 ms first fires near 86,401,000 ms.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + (now ? 0 : interval), interval, pendingIntent);
	}
}
