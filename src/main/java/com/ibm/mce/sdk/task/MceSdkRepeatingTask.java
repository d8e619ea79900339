/*
 * Narrows a task to one whose job is a repeating job. The constructor accepts only such a job, so
 * the cast in getJob always holds.
 */
package com.ibm.mce.sdk.task;

import com.ibm.mce.sdk.job.MceSdkRepeatingJob;
import com.ibm.mce.sdk.wi.AlarmListener;

/**
 * A task that runs again at its job's repeating interval.
 */
public abstract class MceSdkRepeatingTask extends MceSdkTask {

	protected MceSdkRepeatingTask(AlarmListener alarmListener, MceSdkRepeatingJob job) {
		super(alarmListener, job);
	}

	@Override
	public MceSdkRepeatingJob getJob() {
		return (MceSdkRepeatingJob) super.getJob();
	}
}
