/*
 * Bridges the AlarmListener interface to WakefulIntentService. onTrigger hands the parameters to
 * sendWakefulWork for the concrete class, and when the service handles the intent, doWakefulWork
 * forwards them to onWakefulTrigger. Subclasses supply the work itself, the maximum age and the
 * alarm scheduling.
 */
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Alarm listener that is executed via the scheduler and waits for work to finish before compeleting it (ie aquires and returns a wake lock).
 */
public abstract class WakefulAlarmListener  extends WakefulIntentService implements AlarmListener {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";

    public WakefulAlarmListener(String name) {
        super(name);
    }


    @Override
    protected void doWakefulWork(Intent intent, Map<String,String> parameters) {
        // Going through getApplicationContext lets a subclass override, such as
        // QueueAlarmListener's, choose the context the work sees.
        onWakefulTrigger(getApplicationContext(), parameters);
    }

    @Override
    public abstract long getMaxAge(Context context);

    @Override
    public void onTrigger(Context context, Map<String,String> parameters)
    {
        // getClass() is the concrete subclass, so that service, or the job registered for its
        // listener, is the one that runs.
        sendWakefulWork(context, getClass(), parameters);
    }

    public abstract void onWakefulTrigger(Context context, Map<String,String> parameters);

    @Override
    public abstract void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent completePendingIntent, boolean skipPast);

}
