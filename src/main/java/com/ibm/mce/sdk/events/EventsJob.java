/*
 * Repeating job form of the events upload. Each run sends all stored events synchronously on a
 * worker thread, then reports itself finished to the service.
 */
package com.ibm.mce.sdk.events;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;

/**
 * Uploads the stored events every events interval (the configuration's metric time interval).
 */
public class EventsJob implements MceSdkRepeatingJob<Object> {

	@Override
	public long getRepeatingInterval(Context context) {
		return SdkPreferences.getEventsInterval(context);
	}

	@Override
	public boolean startJob(Context context, MceJobService mceJobService, Object extras, JobParameters jobParameters, String jobId) {
		EventsManager.sendEvents(context);
		// The job is reported finished once the upload returns, whatever the outcome. Events from
		// a failed upload stay in the table for the next run.
		mceJobService.reportJobFinished(jobParameters, extras, this, jobId, -1L, true);
		return true;
	}

	@Override
	public void endJob(MceJobService mceJobService, Object extras) {
	}

	@Override
	public boolean isThreaded() {
		return true;
	}
}
