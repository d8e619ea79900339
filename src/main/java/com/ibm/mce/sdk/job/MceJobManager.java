/*
 * Schedules one-time and repeating jobs through MceJobService. Each call first writes a fresh
 * random id as the class's only valid id in MceJobRegistry, then schedules the run under that id.
 * Any earlier scheduled run of the same class is therefore left dangling.
 */
package com.ibm.mce.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.UUID;

/**
 * Schedules SDK jobs on MceJobService. Each scheduling gets a new id registered for the job's
 * class, so only the latest scheduled run of a class executes.
 */
public class MceJobManager {

	private static final String TAG = "MceJobManager";

	private static String newId(Context context, MceSdkJob<?> job) {
		String id = UUID.randomUUID().toString();
		// The id is committed before the run is scheduled, so a run never starts under an id the
		// registry doesn't yet hold.
		MceJobRegistry.getInstance(context).replaceId(context, job.getClass().getName(), id);
		return id;
	}

	/**
	 * Runs the job as soon as the OS allows.
	 */
	public static void scheduleOneTimeJob(Context context, MceSdkOneTimeJob<?> job, Object parameters) {
		String id = newId(context, job);
		Logger.d(TAG, "Scheduling one time job " + job.getClass().getName() + " (" + id + ")");
		MceJobService.scheduleForNow(context, job.getClass(), parameters, id);
	}

	/**
	 * Runs the job no sooner than delayInMillis from now.
	 */
	public static void scheduleOneTimeJobForLater(Context context, MceSdkOneTimeJob<?> job, Object parameters, long delayInMillis) {
		String id = newId(context, job);
		Logger.d(TAG, "Scheduling one time job " + job.getClass().getName() + " (" + id + ") in " + delayInMillis + " ms");
		MceJobService.scheduleForLater(context, job.getClass(), parameters, delayInMillis, id);
	}

	/**
	 * Runs the job every getRepeatingInterval(); with runNow the first run is at once, otherwise
	 * after one interval.
	 */
	public static void scheduleRepeatingJob(Context context, MceSdkRepeatingJob<?> job, Object parameters, boolean runNow) {
		String id = newId(context, job);
		long interval = job.getRepeatingInterval(context);
		Logger.d(TAG, "Scheduling repeating job " + job.getClass().getName() + " (" + id + ") every " + interval + " ms");
		// Only the first run is scheduled here; with runNow it has no delay, otherwise it waits
		// one interval. Example: an interval of 900000 ms with runNow false puts the first run 15
		// minutes away.
		if (runNow) {
			MceJobService.scheduleForNow(context, job.getClass(), parameters, id);
		} else {
			MceJobService.scheduleForLater(context, job.getClass(), parameters, interval, id);
		}
	}
}
