package com.ibm.mce.sdk.job;

import android.content.Context;

/**
 * A job that runs once; when it fails it is run again after the next wait of its back-off plan.
 */
public interface MceSdkOneTimeJob<T> extends MceSdkJob<T> {

	/**
	 * @return the waits between retries, in minutes
	 */
	public long[] getBackoffPlan(Context context);
}
