/*
 * Narrows a task to one whose job is a one-time job. The constructor accepts only such a job, so
 * the cast in getJob always holds.
 */
package com.ibm.mce.sdk.task;

import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.wi.AlarmListener;

/**
 * A task that runs once (and is retried by its job's back-off plan when it fails).
 */
public abstract class MceSdkOneTimeTask extends MceSdkTask {

	protected MceSdkOneTimeTask(AlarmListener alarmListener, MceSdkOneTimeJob job) {
		super(alarmListener, job);
	}

	@Override
	public MceSdkOneTimeJob getJob() {
		return (MceSdkOneTimeJob) super.getJob();
	}
}
