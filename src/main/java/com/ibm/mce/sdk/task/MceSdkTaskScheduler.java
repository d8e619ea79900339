/*
 * Chooses the runner by API level. From Lollipop on, the task's job goes to the job manager, with
 * string extras copied into a Bundle. Before that, the task's alarm listener goes to a new
 * AlarmScheduler. Cancelling follows the same split: it clears the job registry entry and cancels
 * the OS job, or it cancels the alarm.
 */
package com.ibm.mce.sdk.task;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceJobRegistry;
import com.ibm.mce.sdk.wi.AlarmScheduler;

import java.util.Map;

/**
 * Starts SDK tasks: as OS jobs on Android 5 and later, through the alarm scheduler before.
 */
public class MceSdkTaskScheduler {

	private static final String TAG = "MceSdkTaskScheduler";

	/**
	 * Null extras stay null rather than becoming an empty Bundle; each entry becomes a string
	 * value under the same key.
	 */
	private static Bundle toBundle(Map<String, String> extras) {
		if (extras == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : extras.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		return bundle;
	}

	/**
	 * @param now true to run at once, false to run when the task's schedule says
	 */
	public static void startOneTimeTask(Context context, MceSdkOneTimeTask task, Map<String, String> extras, boolean now) {
		Logger.d(TAG, "Starting one time task " + task.getClass().getName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The now flag reaches only the alarm path; on the job path, a one-time job is
			// scheduled the same way either way.
			MceJobManager.scheduleOneTimeJob(context, task.getJob(), toBundle(extras));
		} else {
			new AlarmScheduler(context).schedule(task.getAlarmListener(), true, extras, now);
		}
	}

	/**
	 * @param now true to run the first time at once, false after one interval
	 */
	public static void startRepeatingTask(Context context, MceSdkRepeatingTask task, Map<String, String> extras, boolean now) {
		Logger.d(TAG, "Starting repeating task " + task.getClass().getName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			MceJobManager.scheduleRepeatingJob(context, task.getJob(), toBundle(extras), now);
		} else {
			new AlarmScheduler(context).schedule(task.getAlarmListener(), now, extras, now);
		}
	}

	/**
	 * Stops the task: its scheduled runs are dropped.
	 */
	public static void cancel(Context context, MceSdkTask task) {
		Logger.d(TAG, "Cancelling task " + task.getClass().getName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			String jobClassName = task.getJob().getClass().getName();
			// Jobs are looked up in the registry by the job's class name.
			String id = MceJobRegistry.getInstance(context).getJobId(jobClassName);
			// The registry entry is cleared before the OS job is cancelled, even when no id was
			// found.
			MceJobRegistry.getInstance(context).clearEntry(context, jobClassName);
			if (id != null) {
				JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
				if (scheduler != null) {
					// The OS job is cancelled by the hash code of the registry's string id.
					scheduler.cancel(id.hashCode());
				}
			}
		} else {
			new AlarmScheduler(context).cancel(context, task.getAlarmListener());
		}
	}
}
