/*
 * Job fallback for the verifier: when run, it starts the one-minute check chain through
 * BeaconsVerifier.runNext and reports itself finished at once, keeping no state of its own.
 */
package com.ibm.mce.sdk.beacons;

import android.app.job.JobParameters;
import android.content.Context;

import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;

public class BeaconsVerifierJob implements MceSdkOneTimeJob<Object>
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    @Override
    public void endJob(MceJobService service, Object input)
    {

    }

    @Override
    public boolean startJob(final Context context, final MceJobService service, final Object input, final JobParameters job, String name)
    {
        // The posted check keeps rescheduling itself after the job reports finished.
        BeaconsVerifier.runNext(context);

        service.reportJobFinished(job, input, this, name, true, -1, true);

        return true;
    }

    @Override
    public boolean isThreaded()
    {
        return false;
    }

    @Override
    public long[] getBackoffPlan(Context context)
    {
        return null;
    }
}
