/*
 * Job-based runner for the session check. It calls endSessionIfExpired with the current time and
 * passes the outcome on when it reports the job finished.
 */
package com.ibm.mce.sdk.session;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;

/**
 * Checks whether the session ended; while it runs on, checks again one session timeout later.
 */
public class SessionTrackingJob implements MceSdkOneTimeJob<Object> {

	@Override
	public long[] getBackoffPlan(Context context) {
		// The session timeout in whole minutes, at least 1: 300,000 ms gives 5, and 30,000 ms
		// gives 0, which is raised to 1.
		return new long[] {Math.max(1L, SdkPreferences.getSessionDuration(context) / 60000L)};
	}

	@Override
	public boolean startJob(Context context, MceJobService mceJobService, Object extras, JobParameters jobParameters, String jobId) {
		boolean ended = SessionManager.endSessionIfExpired(context, System.currentTimeMillis());
		// Passes -1 once the session has ended, and one session timeout while the session still
		// runs.
		mceJobService.reportJobFinished(jobParameters, extras, this, jobId, ended,
				ended ? -1L : SdkPreferences.getSessionDuration(context), true);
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
