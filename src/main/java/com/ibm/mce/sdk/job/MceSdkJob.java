package com.ibm.mce.sdk.job;

import android.app.job.JobParameters;
import android.content.Context;

/**
 * A unit of SDK work that MceJobService runs through the OS job scheduler. Implementations need a
 * public no-argument constructor: the service creates them from their class name.
 *
 * @param <T> the job's parameter, carried as JSON between scheduling and running
 */
public interface MceSdkJob<T> {

	/**
	 * @return true to run startJob on a worker thread, false to run it on the service's thread
	 */
	public boolean isThreaded();

	/**
	 * Runs the job. The job reports its end through the service's reportJobFinished.
	 *
	 * @param alarmId the id the job was scheduled under
	 * @return true when work goes on after the call returns
	 */
	public boolean startJob(Context context, MceJobService mceJobService, T parameters, JobParameters jobParameters, String alarmId);

	/**
	 * Called when the OS stops the job before it reported its end.
	 */
	public void endJob(MceJobService mceJobService, T parameters);
}
