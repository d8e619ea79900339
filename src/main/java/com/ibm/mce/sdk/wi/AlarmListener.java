package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

/**
 * Callbacks for one kind of alarm: scheduleAlarms sets its alarms through the given AlarmManager
 * and PendingIntent, and onTrigger runs once one expires, receiving the retry parameters.
 */
public interface AlarmListener {
    /**
     * Interface fields are implicitly static and final, so every implementing class shares this
     * text as one compile-time constant.
     */
    public static final  String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Examplesoft Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    /**
     * Called when an alarm expires for the listener.
     */
    void onTrigger(Context context, Map<String, String> retryParams);


    /**
     * Gets the class of the job this alarm listener runs.
     */
    Class getJobClass(Context gwcContext);


    /**
     * Allows for the alarm listener to set its own maximum age.
     */
    long getMaxAge(Context gwcContext);

    /**
     * Allows for the alarm listener to re-schedule all its alarms.
     */
    void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean retry);

}
