/*
 * Stores job bookkeeping in a private SharedPreferences file, under keys made of the job class
 * name plus _id, _backoff or _scheduled. The running ids live only in memory and are lost with the
 * process. Every method is synchronized on the one instance, and every write commits
 * synchronously.
 */
package com.ibm.mce.sdk.job;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps, per job class, the id of the one scheduled run that may execute (older runs are
 * dangling), its back-off step and its scheduled time; and, in memory, the ids of the runs that
 * are executing (a second delivery of one of them is a duplicate).
 */
public class MceJobRegistry {

	private static final String TAG = "MceJobRegistry";
	private static final String PREFS_NAME = "com.ibm.mce.sdk.jobs";
	private static final String ID_SUFFIX = "_id";
	private static final String BACKOFF_SUFFIX = "_backoff";
	private static final String SCHEDULED_SUFFIX = "_scheduled";

	private static MceJobRegistry instance;

	private final SharedPreferences prefs;
	private final Set<String> runningJobIds = new HashSet<String>();

	private MceJobRegistry(Context context) {
		// The application context is kept, so the singleton holds no reference to an activity or
		// service.
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized MceJobRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new MceJobRegistry(context);
		}
		return instance;
	}

	public synchronized String getJobId(String jobClassName) {
		return prefs.getString(jobClassName + ID_SUFFIX, null);
	}

	/**
	 * Makes newId the only run of the class that may execute.
	 */
	public synchronized void replaceId(Context context, String jobClassName, String newId) {
		prefs.edit().putString(jobClassName + ID_SUFFIX, newId).commit();
	}

	/**
	 * Forgets the class's run id, back-off step and scheduled time.
	 */
	public synchronized void clearEntry(Context context, String jobClassName) {
		prefs.edit().remove(jobClassName + ID_SUFFIX).remove(jobClassName + BACKOFF_SUFFIX)
				.remove(jobClassName + SCHEDULED_SUFFIX).commit();
	}

	public synchronized boolean isDuplicate(Context context, String jobId) {
		return runningJobIds.contains(jobId);
	}

	public synchronized void jobStarted(String jobId) {
		runningJobIds.add(jobId);
	}

	public synchronized void jobFinished(String jobId) {
		runningJobIds.remove(jobId);
	}

	public synchronized void setScheduledTime(Context context, String jobClassName, long time) {
		prefs.edit().putLong(jobClassName + SCHEDULED_SUFFIX, time).commit();
	}

	public synchronized long getScheduledTime(String jobClassName) {
		return prefs.getLong(jobClassName + SCHEDULED_SUFFIX, 0L);
	}

	/**
	 * Moves the class one step along its back-off plan (staying on the last step).
	 */
	public synchronized void increaseBackoff(Context context, String jobClassName) {
		long[] plan = getBackoffPlan(context, jobClassName);
		// The stored step defaults to -1, meaning no failure yet, so the first call stores 0.
		// Example: a plan of three waits goes 0, 1, 2, 2.
		int step = prefs.getInt(jobClassName + BACKOFF_SUFFIX, -1) + 1;
		// With an empty plan the step isn't capped and keeps rising; getCurrentBackoff still
		// returns 0 for it.
		if (plan.length > 0) {
			step = Math.min(step, plan.length - 1);
		}
		prefs.edit().putInt(jobClassName + BACKOFF_SUFFIX, step).commit();
	}

	/**
	 * @return the class's current wait in minutes, 0 before any failure or for a job without a
	 *         back-off plan
	 */
	public synchronized long getCurrentBackoff(String jobClassName) {
		int step = prefs.getInt(jobClassName + BACKOFF_SUFFIX, -1);
		if (step < 0) {
			return 0L;
		}
		// No context is passed here, so the job's getBackoffPlan receives null.
		long[] plan = getBackoffPlan(null, jobClassName);
		if (plan.length == 0) {
			return 0L;
		}
		// The min guards against a step stored under a longer plan than the current one.
		return plan[Math.min(step, plan.length - 1)];
	}

	private long[] getBackoffPlan(Context context, String jobClassName) {
		try {
			// The job is created from its class name through its no-argument constructor on every
			// call. A repeating job, a null plan or any failure gives an empty plan.
			Object job = Class.forName(jobClassName).newInstance();
			if (job instanceof MceSdkOneTimeJob) {
				long[] plan = ((MceSdkOneTimeJob<?>) job).getBackoffPlan(context);
				if (plan != null) {
					return plan;
				}
			}
		} catch (Throwable t) {
			Logger.e(TAG, "No back-off plan for " + jobClassName, t);
		}
		return new long[0];
	}
}
