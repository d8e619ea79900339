/*
 * Runs the periodic location sync on the alarm path: when locations are enabled and a channel id
 * is registered, it starts the Bluetooth scanner if beacons are being tracked, then asks
 * LocationRetrieveService to start location updates. The alarm repeats at the sync interval from
 * LocationPreferences. On Lollipop and later, the first trigger starts a repeating task and
 * cancels this alarm. LocationSyncJob calls runLocationSync too, so the alarm and job paths do the
 * same work.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.location.LocationPreferences.LocationsState;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.wi.WakefulAlarmListener;

import java.util.Map;

public class LocationSyncAlarmListener extends WakefulAlarmListener {

    private static final String TAG = "@Location.@ServerSync.@AlarmListener";

    public LocationSyncAlarmListener() {
        super(LocationSyncAlarmListener.class.getName());
    }

    /**
     * Called by both the alarm trigger and LocationSyncJob; it returns without work when locations
     * are disabled or no channel id exists yet.
     */
    static void runLocationSync(Context context) {

        Logger.v(TAG, "Location responsiveness service called [" + LocationPreferences.isEnableLocations(context) + "]");
        if(LocationPreferences.isEnableLocations(context)){

            Logger.v(TAG, "Location responsiveness service called");

            // Nothing to do without a channel id
            if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
                return;
            }

            if (LocationPreferences.isEnableLocations(context)) {

                Logger.v(TAG, "Locations are enabled. Initializing locations support");

                // The scanner starts only when at least one tracked beacon id is stored and the
                // scanner preference allows it; location updates are requested either way.
                LocationsState state = LocationPreferences.getCurrentLocationsState(context);
                Logger.d(TAG, "@Location tracked beacons on start are: " + state.getTrackedBeaconsIds());
                if(!state.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context)){
                    Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner");
                    MceBluetoothScanner.startBluetoothScanner(context);
                } else {
                    Logger.v(TAG, "iBeacons not found.");
                }
                // This request may still be refused inside startLocationUpdates if a retrieval is
                // already active or the next activation time has not been reached.
                LocationRetrieveService.startLocationUpdates(context);
            } else {
                Logger.v(TAG, "Locations are disabled.");
            }
        }



    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> data) {
        // The sync runs before the version check, so even on newer systems the first trigger
        // performs one sync before the alarm is cancelled.
        runLocationSync(context);

        // On Lollipop and later, the alarm is replaced by the job scheduler. The repeating location
        // sync task is started and this alarm is cancelled after the first trigger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Logger.d(TAG, "Location sync service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job");

            MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, false);

            // Cancel any alarm scheduled for this listener
            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
            alarmScheduler.cancel(context, this);
        }

    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean oneTime) {
        if (LocationPreferences.isEnableLocations(context)) {
            long maxAge = LocationPreferences.getSyncInterval(context);
            // The first trigger is due at the current elapsed time, then repeats roughly every
            // sync interval; when locations are disabled no alarm is set.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock
                    .elapsedRealtime(), maxAge, alarmIntent);
            Logger.d(TAG, "Location sync service was scheduled with interval " + maxAge);
        }
    }

    @Override
    public long getMaxAge(Context context) {
        return LocationPreferences.getSyncInterval(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return LocationSyncJob.class;
    }

}
