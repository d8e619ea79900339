/*
 * One-time job that starts location tracking. When locations are disabled, it reports itself
 * finished at once. Otherwise it hands its service, job parameters and uuid to the shared
 * LocationUpdateReceiver and starts tracking updates. It runs unthreaded and supplies no backoff
 * plan.
 */
package com.ibm.mce.sdk.location;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class LocationRetrieveJob implements MceSdkOneTimeJob<Object> {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";

    private static final String TAG = "LocationRetrieveJob";

    @Override
    public void endJob(MceJobService service, Object bundle) {

    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return null;
    }

    @Override
    public boolean isThreaded() {
        return false;
    }

    /**
     * Returns true on both paths.
     */
    @Override
    public boolean startJob(Context context, MceJobService service, Object bundle, JobParameters jobParameters, String uuid) {
        if (!LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "locations are disabled, quiting job");
            service.reportJobFinished(jobParameters, bundle, this, uuid, true, -1L, true);
            return true;
        }

        LocationRetrieveService.LocationUpdateReceiver receiver = LocationRetrieveService.getLocationUpdateReceiver(context);
        // Set before tracking starts, so the receiver already holds this job's service, parameters
        // and uuid when updates begin.
        receiver.setMceJobService(service, jobParameters, uuid, this);
        Logger.v(TAG, "Location retrieval job started - starting location updates");
        receiver.startLocationTracking();
        return true;
    }
}
