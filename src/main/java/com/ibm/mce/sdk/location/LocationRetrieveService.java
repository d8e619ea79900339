package com.ibm.mce.sdk.location;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.api.Constants;
import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceJobService;
import com.ibm.mce.sdk.location.LocationPreferences.LocationsState;
import com.ibm.mce.sdk.location.LocationPreferences.ReferenceArea;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs one location fix per activation. The static fields hold the state shared by the service
 * path and the job path, and they are reset after each fix.
 */
public class LocationRetrieveService extends Service {
    /* Service constants */
    private static final String TAG = "@Location.@RetrieveService";
    /**
     * True from an approved start request until updateLocation finishes. While it is true, further
     * start requests are denied.
     */
    private static boolean serviceActive = false;
    /**
     * Wall-clock time before which start requests are denied. A value of -1 means no fix has been
     * taken yet, so the first request is always approved.
     */
    private static long nextActivationTime = -1;
    /**
     * Shared between the service and the job. It is cleared after each fix, so the next activation
     * builds a new receiver with freshly read provider preferences.
     */
    private static LocationUpdateReceiver locationUpdateReceiver;

    private static final String LOCK_NAME_STATIC = "com.ibm.mce.sdk.location.LocationRetrieveService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.v(TAG, "Location update service destroyed");
        serviceActive = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Takes the shared receiver, creating it if needed, so that updateLocation can stop this
        // service once a fix is reported.
        LocationUpdateReceiver locationUpdateReceiver = getLocationUpdateReceiver(getApplicationContext());

        locationUpdateReceiver.setLocationRetrieveService(this);
        Logger.v(TAG, "Location retrieval service started - starting location updates");
        locationUpdateReceiver.startLocationTracking();
        // START_STICKY asks the system to restart the service if it is killed before
        // updateLocation calls stopSelf.
        return android.app.Service.START_STICKY;
    }

    /**
     * Simple data structure to keep track of the Location received from individual providers
     * whenever they want to actually update the location.
     * With this object, we will hold on to location results that arrive from different providers and
     * report the best one - the one with the lowest preference value.
     *
     */
    static class ProviderResultTracker {
        /**
         * Lower provider indexes are preferred. Integer.MAX_VALUE marks a tracker made for a null
         * location, so any real result replaces it.
         */
        private Location lastProviderLocation;
        private int lastProviderIndex;
        public ProviderResultTracker(Location location, int providerIndex) {
            this.lastProviderLocation = location;
            this.lastProviderIndex = providerIndex;
        }
        public Location getLastProviderLocation() {
            return lastProviderLocation;
        }
        public void update(Location location, int providerIndex) {
            // Only a strictly better (lower) index replaces the stored result. Null locations and
            // equal-rank duplicates are ignored, so the first arrival wins a tie.
            if (location != null && providerIndex < lastProviderIndex) {
                this.lastProviderLocation = location;
                this.lastProviderIndex = providerIndex;
            }
        }
    }

    /**
     * Inner class used for receiving the new location
     */
    static class LocationUpdateReceiver implements LocationListener {
        /**
         * One receiver serves one activation. Each enabled provider gets a single-update request.
         * The first result from the top enabled provider is reported at once. Otherwise results
         * are collected for a minute and the best one is reported.
         */
        private android.location.LocationManager locationManager;
        private Context context;
        /**
         * Provider names in order of preference. A provider's index here is its rank throughout
         * the class.
         */
        private JSONArray providerPreferences;

        private ProviderResultTracker providerResultTracker;
        private Handler handler;
        private LocationRetrieveService locationRetrieveService;

        private MceJobService mceJobService;
        private JobParameters jobParameters;
        private String jobId;
        private LocationRetrieveJob job;
        /**
         * Parallel to providerPreferences. This array is also the lock that serializes
         * registration, results, disable events and the final report.
         */
        private boolean[] enabledProviders;

        /**
         * Called from the one-minute delayed runnable. It reports whatever the tracker holds,
         * which may be null.
         */
        private void flushProviderLocationTracker() {
            Location location;
            if (providerResultTracker != null) {
                location = providerResultTracker.getLastProviderLocation();
                Logger.v(TAG, "Flushing provider location tracker with " + location);
            } else { // this should never happen!
                Logger.v(TAG, "Flushing provider location tracker not found");
                location = null;
            }
            updateLocation(location);
        }

        /**
         * Returns -1 for a provider that is not in the preferences. JSON entries that are not
         * strings are skipped.
         */
        private int getProviderPrefIndex(String locationProvider) {
            for (int i = 0; i < providerPreferences.length(); i++) {
                try {
                    if (providerPreferences.getString(i).equals(locationProvider)) {
                        return i;
                    }
                } catch (JSONException e) {
                    continue;
                }
            }
            return -1;
        }


        /**
         * Starts a new reference area at the given location. The saved locations state is wiped
         * first, so the next geofence search runs again. The date 0 makes the area look never
         * synced.
         */
        private ReferenceArea newReferenceArea(Context context, Location location) {

            // Reset the locations state
            LocationsState locationsState = new LocationsState(context);
            LocationPreferences.setCurrentLocationsState(context, locationsState);

            int refAreaRadius = LocationPreferences.getRefAreaRadius(context);
            // The stored location is offset by 5% of the radius. For example, a 10000 m radius
            // gives a fuzz of 500. The exact location is kept alongside it.
            Location fuzzedLocation = LocationUtil.fuzzLocation(location, (int) (0.05  * refAreaRadius));
            ReferenceArea area = new ReferenceArea(fuzzedLocation, location, refAreaRadius, new Date(0));
            LocationPreferences.setCurrentRefArea(context, area);
            return area;
        }

        public LocationUpdateReceiver(android.location.LocationManager locationManager,
                                      Context context) {
            this.locationManager = locationManager;
            this.context = context;
            this.providerPreferences = LocationPreferences.getProviderPreferences(context);
            // Every entry starts as false and is filled in by registerForLocationUpdates. Until
            // then, no provider counts as enabled.
            this.enabledProviders = new boolean[providerPreferences.length()];
            this.providerResultTracker = null;
            // The Handler binds to the looper of the creating thread. The one-minute flush runs
            // there.
            this.handler = new Handler();
        }

        /**
         * Register with the current desired location providers.
         * <p>This method also sets the availability status of location services in the provided context.</p>
         *
         * @return <code>true</code> if we have registered for at least one provider.
         */
        private synchronized boolean registerForLocationUpdates() {
            synchronized(enabledProviders){

                Logger.v(TAG, this + " registerForLocationUpdates ");

                boolean isAnyProviderRegistered = false;
                String providerName;
                boolean registered;
                boolean available;
                String unavailableReason = null;
                boolean hasCoarseLocationPermission = checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean hasFineLocationPermission = checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                for (int i = 0; i < providerPreferences.length(); i++) {
                    try {
                        providerName = providerPreferences.getString(i);
                        registered = false;

                        // enabledProviders records whether the provider is switched on, not
                        // whether it was registered. A provider refused for lack of permission can
                        // still count as enabled, and that blocks the early best-result path in
                        // onLocationChanged.
                        available = locationManager.isProviderEnabled(providerName);
                        enabledProviders[i] = locationManager.isProviderEnabled(providerName);
                        if (available) {
                            Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is enabled - registering to " + providerName);

                            // Using the fine provider requires the appropriate permission - do not attempt unless we have it
                            if (providerName.equals("gps")) {
                                if (hasFineLocationPermission) {
                                    // The null looper makes the update arrive on the calling
                                    // thread's looper.
                                    locationManager.requestSingleUpdate(providerName, this, null);
                                    registered = true;
                                } else {
                                    Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not registered - no permission");
                                }
                            } else if (providerName.equals("network")) {
                                if (hasFineLocationPermission || hasCoarseLocationPermission) {
                                    locationManager.requestSingleUpdate(providerName, this, null);
                                    registered = true;
                                } else {
                                    Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not registered - no permission");
                                }
                            } else {
                                // For any other provider, we just request updates
                                locationManager.requestSingleUpdate(providerName, this, null);
                                registered = true;
                            }

                        } else {
                            Logger.v(TAG, this + " registerForLocationUpdate " + providerName + " is not enabled");
                        }
                        // Entries that throw JSONException skip this line, so they never count as
                        // registered.
                        isAnyProviderRegistered |= registered;
                    } catch (JSONException e) {
                        continue;
                    }
                }

                if (!isAnyProviderRegistered) {
                    unavailableReason = "not_enabled";
                }

                // Availability is published on every attempt. The reason is null whenever at least
                // one provider was registered.
                LocationAvailabilityTracker.INSTANCE.updateAvailability(context, isAnyProviderRegistered, unavailableReason);

                return isAnyProviderRegistered;
            }
        }

        private void stopJob() {
            if (mceJobService != null) {
                // Releases the job that started this fix, if there was one.
                mceJobService.reportJobFinished(jobParameters, null, job, jobId, true, -1L, true);
            }
        }

        /**
         * Stop listening for updates, report the new location, update the reference area and
         * schedule the next location update.
         *
         * @param location
         *            The new location.
         */
        private void updateLocation(Location location) {
            synchronized(enabledProviders) {
                //first stop the current subscription so we don't keep on receiving location changes
                locationManager.removeUpdates(this);
                // Drop any pending wait so the location is not reported twice
                handler.removeCallbacksAndMessages(null);
                Logger.v(TAG, "Updating location " + location);

                long responsiveness = LocationPreferences.getLocationResponsiveness(context);
                long now = System.currentTimeMillis();

                // This blocks startLocationUpdates until the responsiveness period has passed,
                // even when the location is null.
                nextActivationTime = now + responsiveness;

                Logger.d(TAG, "Next activation time was set to " + Iso8601.toPrintableString(new Date(nextActivationTime)) + " at " + Iso8601.toPrintableString(new Date(now)));
                /*
                 * Send a broadcast with the location details.
                 */
                Bundle extras;
                extras = new Bundle();
                try {
                    // A null location is still broadcast, through whatever locationToJSON produces
                    // for it. Only a JSONException suppresses the broadcast.
                    extras.putString("com.ibm.mce.sdk.LOCATION", LocationUtil.locationToJSON(location).toString());
                    DeliveryChannel.broadcastFeedback(context,
                            Constants.Feedback.BroadcastAction.LOCATION_UPDATE,
                            extras, null);
                } catch (JSONException e) {
                    // do nothing
                }

                if(location != null){
                    // Make sure any possible expired geofence is updated
                    GeofenceStateManager.getInstance(context).normalize(location);

                    final ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);
                    // If outside the reference area, synchronize the new reference
                    if (refArea == null || refArea.getLocation() == null || refArea.getLocation().distanceTo(location) > refArea.getRadius()) {

                        Logger.v(TAG, "Reference area requires an update");

                        // The new area is saved synchronously here. The database clear and the
                        // server sync run on a background thread, and their failures are only
                        // logged.
                        final ReferenceArea newRefArea = newReferenceArea(context, location);

                        (new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Logger.v(TAG, "Creating new reference area: " + newRefArea.getLocation() + ",  " + newRefArea.getRadius() + ", " + Iso8601.toString(newRefArea.getLastSynched()));

                                    // Clear the app's geofences database
                                    LocationsDatabaseHelper helper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
                                    helper.clear();

                                    LocationManager.syncCurrentReferenceArea(context, newRefArea, location);
                                } catch (Exception e) {
                                    Logger.e(TAG, "Failed to sync reference area", e);
                                }
                            }
                        })).start();
                    } else { // inside the ref area

                        // Sync the current ref area if it is time
                        if ((System.currentTimeMillis() - refArea.getLastSynched().getTime()) > LocationPreferences.getSyncInterval(context)) {
                            (new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Logger.v(TAG, "Synchronizing current reference area: " + refArea.getLocation() + ",  " + refArea.getRadius() + ", " + Iso8601.toString(refArea.getLastSynched()));
                                        LocationManager.syncCurrentReferenceArea(context, refArea, location);
                                    } catch (Exception e) {
                                        Logger.e(TAG, "Failed to synchronize ref area", e);
                                    }
                                }
                            })).start();
                        }

                        LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

                        // Search for nearby geofences if the location left the last searched area
                        if(currentLocationsState == null ||
                            currentLocationsState.getLastSearchLocation() == null ||
                            Math.abs(location.distanceTo(currentLocationsState.getLastSearchLocation())) > currentLocationsState.getLastSearchRadius()){
                            Logger.v(TAG, "Searching for geofences...");
                            LocationManager.registerNearbyLocations(context, location);
                        }
                    }
                }

                if (LocationPreferences.isEnableLocations(context)) {

                    // Alarm time is based on elapsed real time
                    long nextActivationTimeMs = SystemClock.elapsedRealtime() + responsiveness;
                    Logger.d(TAG, "Next location update is scheduled at " + Iso8601.toPrintableString(new Date(System.currentTimeMillis())) + " to run after " + responsiveness);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // The current job must be finished before the follow-up is scheduled, or
                        // the new job could be filtered out as a duplicate.
                        stopJob(); // so that the new scheduled jobs don't get filtered

                        // Use a job for scheduling again
                        LocationRetrieveJob locationRetrieveJob = new LocationRetrieveJob();

                        MceJobManager.scheduleOneTimeJobForLater(context, locationRetrieveJob, null, responsiveness);

                    } else { // Use the alarm listener for scheduling again

                        // Reschedule the alarm for location sync every sync interval
                        AlarmScheduler alarmScheduler = new AlarmScheduler(context);
                        // This path runs only before Lollipop. The repeating sync alarm is
                        // re-armed here, and request code 999 keeps the single scan alarm apart
                        // from other broadcasts, while FLAG_UPDATE_CURRENT replaces the earlier
                        // one.
                        alarmScheduler.schedule(new LocationSyncAlarmListener(), false, true);

                        // request the scan with the special ID - to distinguish it from the others
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, LocationUpdateCaller.class);
                        PendingIntent pending = PendingIntent.getBroadcast(
                                context, 999, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextActivationTimeMs, pending);

                    }
                } else {
                    // Don't re-register - not the best idea to run the service all the time -
                    // it'll spawn constant GPS/Network location listeners which can kill the battery.
                    Logger.d(TAG, "Locations are disabled. Not scheduling next scan");
                }

                // Mark the service as not running
                LocationRetrieveService.serviceActive = false;
                // Reset receiver as well
                LocationRetrieveService.locationUpdateReceiver = null;


                // Try to stop this service, in case it's running this way. no point in having it running
                if (locationRetrieveService != null) {
                    locationRetrieveService.stopSelf();
                }
            }

        }

        @Override
        public synchronized void onLocationChanged(Location location) {
            synchronized(enabledProviders) {

                Logger.v(TAG, this + " on location changed: " + (location != null ? location : "null)"));

                int providerIndex;

                // A null location starts a fresh tracker at the lowest rank and then falls through
                // to the one-minute wait.
                if (location == null) {
                    Logger.v(TAG, "Null location found");
                    providerIndex = Integer.MAX_VALUE;
                    this.providerResultTracker = new ProviderResultTracker(null, providerIndex);

                } else {
                    providerIndex = getProviderPrefIndex(location.getProvider());
                    Logger.v(TAG, "Pref index for " + location + " is " + providerIndex);

                    if (providerIndex == -1) { // the service used a provider that is not supported -- ignore it
                        return;
                    }

                    // If we already have a tracker, keep the better of the two results
                    if (providerResultTracker != null) {
                        providerResultTracker.update(location, providerIndex);
                        return;
                    }

                    // This is the best result only if no provider with a higher preference is enabled

                    boolean isBestResult = true;
                    // A result from rank i is final only if no provider ranked above it is
                    // enabled. For example, with [gps, network] and gps on, a network result
                    // waits.
                    if (providerIndex > 0) { // not the first provider in line
                        for (int i = providerIndex - 1; i >= 0; i--) {
                            if (enabledProviders[i]) { // that provider was enabled
                                isBestResult = false;  // we are not the first result and that provider would have delivered a result
                                break;
                            }
                        }
                    }

                    Logger.v(TAG, location + " is " + (isBestResult ? "" : "not ") + "best result");

                    this.providerResultTracker = new ProviderResultTracker(location, providerIndex);

                    // If this is the best result, go ahead and update the location - otherwise, we will wait and act when the best result time comes.
                    if (isBestResult) {
                        updateLocation(location);
                        return;
                    }
                }

                // Wait one minute for better results before reporting the tracked location
                int waitTime = 60000;
                Logger.v(TAG, "Waiting 1 minutes to send location " + location);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flushProviderLocationTracker();
                    }
                }, waitTime);
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Do nothing
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Do nothing
        }

        @Override
        public void onProviderDisabled(String provider) {

            synchronized(this.enabledProviders) {
                int disabledProviderIndex = getProviderPrefIndex(provider);

                // Providers that are unknown or already marked disabled are ignored, so repeated
                // disable events do nothing.
                if (disabledProviderIndex < 0 || !this.enabledProviders[disabledProviderIndex]){
                    // Ignore not supported provider
                    // Ignore unregistered
                    return;
                }

                Logger.v(TAG, this + " registerForLocationUpdates " + provider + " is disabled");

                // After we confirmed it is supported and was originally enabled, mark it disabled
                this.enabledProviders[disabledProviderIndex] = false;

                // Decide what to do on disable
                boolean isAnyEnabledNow = false;
                for (boolean value : enabledProviders) {
                    if (value) {
                        isAnyEnabledNow = true;
                        break;
                    }
                }

                if (!isAnyEnabledNow) { // the last provider that was enabled was disabled -- update location with no location
                    // Reports a null location through the waiting path once every ranked provider
                    // is off.
                    this.onLocationChanged((android.location.Location) null);
                }
            }

        }

        public void setLocationRetrieveService(LocationRetrieveService locationRetrieveService) {
            this.locationRetrieveService = locationRetrieveService;
        }

        public void setMceJobService(MceJobService mceJobService, JobParameters params, String jobId, LocationRetrieveJob job) {
            this.mceJobService = mceJobService;
            this.jobParameters = params;
            this.jobId = jobId;
            this.job = job;
        }

        /**
         * If nothing can be registered, a null location is reported straight away. This still
         * schedules the next attempt and releases the service or job.
         */
        public synchronized void startLocationTracking() {

            boolean enabled = registerForLocationUpdates();

            if (!enabled) {
                // no providers enabled -- report location as null
                updateLocation(null);
            } else {
                // The location listener will be called by a provider; if none reports within the waiting time, report what was tracked
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flushProviderLocationTracker();
                    }
                }, 60000);
            }
        }

    }

    static boolean checkPermission(Context context, String permission) {
        // A return of 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    /**
     * The application context is used so the receiver does not hold on to a service or an
     * activity.
     */
    static LocationUpdateReceiver getLocationUpdateReceiver(Context context) {
        if (locationUpdateReceiver == null) {
            android.location.LocationManager locationManager = (android.location.LocationManager) context.getApplicationContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            locationUpdateReceiver = new LocationUpdateReceiver(locationManager, context.getApplicationContext());
        }

        return locationUpdateReceiver;
    }

    /**
     * Starts location updates by running a job or starting a service.
     * 
     * @param context
     *            The application context.
     */
    public static void startLocationUpdates(Context context) {

        if (!LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Locations are disabled");
            return;
        }

        // Serialize start requests
        synchronized (LOCK_NAME_STATIC) {

            Logger.v(TAG, "Location updates service start request");

            long currentTime = System.currentTimeMillis();

            // If it is not yet time for new activation or a service is running already, don't start a new one
            if (((nextActivationTime >= 0) && (currentTime < nextActivationTime)) || serviceActive) {
                Logger.v(TAG, "Location service start request denied: " + serviceActive + " " + Iso8601.toPrintableString(new Date(currentTime)) + " " + Iso8601.toPrintableString(new Date(nextActivationTime)));
            } else {
                Logger.v(TAG, "Location service start request approved: " + serviceActive + " " + Iso8601.toPrintableString(new Date(currentTime)) + " " + Iso8601.toPrintableString(new Date(nextActivationTime)));
                // This is set before the job or service actually runs. If the service start fails,
                // serviceActive stays true and later requests are denied.
                serviceActive = true;

    
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Run the code as job

                    MceJobManager.scheduleOneTimeJob(context, new LocationRetrieveJob(), null /* execute now */);

                } else { // Run the code as a service

                    Intent intent = new Intent();
                    intent.setClass(context, LocationRetrieveService.class);
                    try {
                        context.startService(intent);
                    } catch (Exception e) {
                        // Ignore a failed service start
                        return;
                    }
                }
            }

        }

    }

}
