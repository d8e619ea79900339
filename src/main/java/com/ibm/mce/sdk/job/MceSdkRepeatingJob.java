/*
 * Repeating form of MceSdkJob. MceJobManager uses the interval as the delay of the first run when
 * that run isn't started at once.
 */
package com.ibm.mce.sdk.job;

import android.content.Context;

/**
 * A job that runs again every getRepeatingInterval() milliseconds.
 */
public interface MceSdkRepeatingJob<T> extends MceSdkJob<T> {

	public long getRepeatingInterval(Context context);
}
