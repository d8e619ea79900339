/*
 * Job-based runner for the phone home, repeating at the stored phone-home interval.
 */
package com.ibm.mce.sdk.registration;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;

/**
 * Phones home every phone-home interval.
 */
public class PhoneHomeJob implements MceSdkRepeatingJob<Object> {

	@Override
	public long getRepeatingInterval(Context context) {
		return SdkPreferences.getPhoneHomeInterval(context);
	}

	@Override
	public boolean startJob(Context context, MceJobService mceJobService, Object extras, JobParameters jobParameters, String jobId) {
		// Not forced, so a run that comes early after an earlier phone home returns without
		// sending a request.
		PhoneHomeManager.phoneHome(context, false);
		// The job is reported finished whatever the phone home returned.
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
