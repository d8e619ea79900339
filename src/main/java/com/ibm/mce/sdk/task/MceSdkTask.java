/*
 * Holds the two runners of one piece of work, fixed at construction: the alarm listener and the
 * job. The scheduler picks which one to use, and subclasses narrow the job's type.
 */
package com.ibm.mce.sdk.task;

import com.ibm.mce.sdk.job.MceSdkJob;
import com.ibm.mce.sdk.wi.AlarmListener;

/**
 * A piece of SDK work with its two ways to run: as an OS job (Android 5 and later) or through
 * the alarm listener (earlier versions).
 */
public abstract class MceSdkTask {

	private final AlarmListener alarmListener;
	private final MceSdkJob job;

	protected MceSdkTask(AlarmListener alarmListener, MceSdkJob job) {
		this.alarmListener = alarmListener;
		this.job = job;
	}

	public AlarmListener getAlarmListener() {
		return alarmListener;
	}

	public MceSdkJob getJob() {
		return job;
	}
}
