/*
 * Repeating job form of the location sync, used where jobs replace the alarm: each run calls
 * LocationSyncAlarmListener.runLocationSync, then reports itself finished, and it repeats at the
 * sync interval from LocationPreferences.
 */
package com.ibm.mce.sdk.location;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;

public class LocationSyncJob implements MceSdkRepeatingJob<Object> {

    @Override
    public long getRepeatingInterval(Context context) {
        return LocationPreferences.getSyncInterval(context);
    }

    @Override
    public boolean startJob(Context context, MceJobService mceJobService, Object extras,
            JobParameters jobParameters, String jobId) {
        LocationSyncAlarmListener.runLocationSync(context);

        // Report the job as finished
        mceJobService.reportJobFinished(jobParameters, extras, this, jobId, -1L, true);

        return true;
    }

    /**
     * Nothing to release here, since startJob finishes all its work before returning.
     */
    @Override
    public void endJob(MceJobService mceJobService, Object extras) {

    }

    @Override
    public boolean isThreaded() {
        return true;
    }
}
