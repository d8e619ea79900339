/*
 * Keeps the device's Google Play geofence registrations in step with the pending additions and
 * removals stored in the LocationPreferences locations state. ensureGeofenceOperations connects
 * the GoogleApiClient when work is pending and no task is active, and onConnected then runs
 * performGeofenceUpdate on a new thread. That method submits all pending additions first and turns
 * to removals only once none are left. Each add or remove result callback records the outcome in
 * the state and calls performGeofenceUpdate again, so the loop repeats until nothing is pending;
 * then the client is disconnected and the task is flagged inactive. Every read-modify-write of the
 * stored state in this class runs under GEOFENCE_OPERATIONS_SYNC.
 */
package com.ibm.mce.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Manages the registration and removal of geofences according to the stored locations state
 */
public class GeofencesManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Sample Vendor" + "\n" +
            "5725E28, 5725S01, 5725I03" + "\n" +
            "\u00c2\u00a9 Copyright Sample Vendor 2016, ${YEAR}." + "\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure" + "\n" +
            "restricted by GSA ADP Schedule Contract with Sample Vendor." + "\n\n";
    private static final String TAG = "@Location.$Geofence.@Manager";
    /**
     * Monitor held around every read-modify-write of the stored LocationsState here; because Java
     * monitors are reentrant, disconnectClient and performGeofenceUpdate can take it again while a
     * caller already holds it without deadlocking.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();

    /**
     * Lazily created singleton: it is read without locking on the fast path and written only under
     * LOCK.
     */
    private static GeofencesManager instance = null;
    private static final Object LOCK = new Object();

    /**
     * A single client built in the constructor and reused for every connect and disconnect cycle.
     */
    private GoogleApiClient googleApiClient;
    private Context context;

    /**
     * constructor
     * @param context context
     */
    protected GeofencesManager(Context context) {
        this.context = context;
        // Registering this object as both listeners is what lets onConnected, onConnectionFailed
        // and onConnectionSuspended drive the update loop.
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }


    /**
     * update geofences triggers with a list of new locations
     * @param locations list of locations that need to be added to geofences
     */
    private void addNewGeofences(List<LocationApi> locations) {
        // Throwable is caught so that any failure while building or submitting the geofences ends
        // the task through disconnectClient, rather than leaving the state flagged active with no
        // request in flight.
        try {
            List<Geofence> geofences = new ArrayList<Geofence>(locations.size());
            for (LocationApi location : locations) {
                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + location);
                String requestId = location.getId();
                // The prefix separates CustomLocation request ids from plain location ids, so a
                // custom location with id "42" is registered as "custom_42"; removeGeofences
                // applies the same prefix so that removal matches.
                if(location instanceof CustomLocation){
                	requestId = "custom_" + requestId;
                }
                // Enter, exit and dwell transitions are all requested, and the dwell time is
                // multiplied by 1000 for the loitering delay in milliseconds, so a dwell time of
                // 30 becomes 30000.
                Geofence geofence = new Geofence.Builder()
                        .setCircularRegion(
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getRadius()
                                ).setRequestId(requestId)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setLoiteringDelay(location.getDwellTime() * 1000)
                        .setExpirationDuration(1471228928L)
                        .build();
                geofences.add(geofence);
            }

            // All geofences go out in one request that shares the same PendingIntent to
            // GeofenceIntentService; the result arrives asynchronously in AddGeofencesCallback,
            // which keeps the list so it can report the request ids.
            PendingResult<Status> result = LocationServices.GeofencingApi.addGeofences(googleApiClient, geofences, getTransitionPendingIntent());
            setResultCallback(result, new AddGeofencesCallback(this, geofences));
        } catch (Throwable t) {
            Logger.e(TAG, "unexpected error while building geofences triggers", t);
            disconnectClient();
        }
    }

    /**
     * Generates a debug string for a given location
     * @param location location
     * @return consolidated location details string
     */
    private String createDebugString(Location location) {
        // Produces a single line such as "lat = 1.0 lng = 2.0 provider = gps accuracy = 5.0".
        StringBuilder debug = new StringBuilder();
        debug.append("lat = ").append(location.getLatitude()).append(" ")
                .append("lng = ").append(location.getLongitude()).append(" ")
                .append("provider = ").append(location.getProvider()).append(" ")
                .append("accuracy = ").append(location.getAccuracy());
        return debug.toString();
    }

    /**
     * disconnects the google api client of the geofence manager in sync.
     * after disconnect has been made, sets the task active state to false.
     */
    private void disconnectClient() {
        // Disconnecting and clearing the active flag under one lock means ensureGeofenceOperations
        // never sees a disconnected client that is still flagged active, which would otherwise
        // stop it from reconnecting.
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            disconnectGoogleApiClient();
            setInactiveState();
        }
    }

    /**
     * Double-checked creation, where the second check under LOCK ensures that only one manager is
     * built; the context passed on the first call is the one kept, and contexts passed on later
     * calls are ignored.
     */
    public static GeofencesManager getInstance(Context context) {
        if (instance() != null) return instance();
        synchronized (LOCK) {
            if ((instance()) == null) {
                instance = new GeofencesManager(context);
            }
            return instance();
        }
    }

    /**
     * generates pending intent for geofencing events
     * @return the generated pending intent
     */
    private PendingIntent getTransitionPendingIntent() {
        Intent intent = new Intent(context, GeofenceIntentService.class);
        // Request code 0 together with FLAG_UPDATE_CURRENT means every call yields the same
        // PendingIntent identity, so all registered geofences report to one GeofenceIntentService
        // target.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static GeofencesManager instance() {
        return instance;
    }

    /**
     * returns the device google services state availability
     * @return true if google services are available, false - otherwise
     */
    private boolean isServicesConnected() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    /**
     * performs the pending geofence work: adds new geofences first, then removes deprecated ones.
     * if no work is left, the google client is disconnected.
     * @return false if there was nothing to update and the client was disconnected, true - otherwise
     */
    private boolean performGeofenceUpdate() {
        Logger.v(TAG, "performGeofenceUpdate");
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v(TAG, "performGeofenceUpdate in sync");
            // The state is reloaded from preferences on each pass because the result callbacks
            // persist their changes before they call back in here.
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            // Additions take priority, and removals are handled only on a pass where the add list
            // is empty; each result callback re-enters this method, so a batch of additions is
            // followed by a batch of removals.
            if (locationsState.getGeofencesToAdd().isEmpty()) {
                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found");
                if (locationsState.getGeofencesToRemove().isEmpty()) {
                    Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting");
                    disconnectClient();
                    return false;
                } else {
                    Logger.v(TAG, "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences");
                    locationsState.removeTaskStarted();
                    List<LocationApi> locationsToRemove = LocationManager.getLocations(context, locationsState.getGeofencesToRemove());
                    // Removal by resolved locations is tried first; if not every stored id
                    // resolves to a location (for example 3 ids but only 2 found), or that request
                    // cannot be issued, the stored ids are sent as they are, without any custom_
                    // prefix.
                    if (locationsToRemove.size() != locationsState.getGeofencesToRemove().size() || !removeGeofences(locationsToRemove)) {
                        final List<String> geofenceIdsToRemove = new LinkedList<String>();
                        geofenceIdsToRemove.addAll(locationsState.getGeofencesToRemove());
                        if (!geofenceIdsToRemove.isEmpty()) {
                            removeGeofencesByIds(geofenceIdsToRemove);
                        } else {
                            locationsState.taskCompleted();
                        }
                    }
                    // Result callbacks take the same lock, so they read the state saved here
                    // rather than the state as it was before the request.
                    LocationPreferences.setCurrentLocationsState(context, locationsState);
                    return true;
                }
            } else {
                // The add task is marked as started and persisted before the request's result can
                // arrive.
                locationsState.addTaskStarted();
                addNewGeofences(LocationManager.getLocations(context, locationsState.getGeofencesToAdd()));
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                return true;
            }
        }
    }

    /**
     * removes geofences triggers for locations that are no longer required
     * @param locations list of locations to remove from geofencing
     * @return true if the removal was requested, false if some locations were not found or an error occurred
     */
    private boolean removeGeofences(List<LocationApi> locations) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + locations);
            // Ids are built the same way as in addNewGeofences, including the custom_ prefix, so
            // that they match the registered request ids.
            List<String> ids = new ArrayList<String>(locations.size());
            for (LocationApi location : locations) {
                ids.add(location instanceof CustomLocation ? "custom_" + location.getId() : location.getId());
            }
            // Returning false makes performGeofenceUpdate fall back to removeGeofencesByIds, for
            // example when the list of resolved locations is empty.
            if (ids.isEmpty() || ids.size() != locations.size()) {
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids");
                return false;
            }
            PendingResult<Status> result = LocationServices.GeofencingApi.removeGeofences(googleApiClient, ids);
            setResultCallback(result, new RemoveDeprecatedGeofencesCallback(this));
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e);
            return false;
        }
    }

    /**
     * if geofences were not found by removeGeofences() method, we try to remove them by requestIds in this method
     * @param geofenceIdsToRemove a list of ids of geofences to remove
     */
    private void removeGeofencesByIds(List<String> geofenceIdsToRemove) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + geofenceIdsToRemove);
            // The result of this request is routed to the same callback as the location-based
            // removal, so both paths continue through onRemoveGeofencesByRequestIdsResult.
            PendingResult<Status> result = LocationServices.GeofencingApi.removeGeofences(googleApiClient, geofenceIdsToRemove);
            setResultCallback(result, new RemoveDeprecatedGeofencesCallback(this));
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e);
        }
    }

    /**
     * sets the task inactive
     */
    private void setInactiveState(){
        // The callers hold GEOFENCE_OPERATIONS_SYNC, so this load, change and save cannot
        // interleave with the update loop.
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, locationsState);
    }

    /**
     * sets the result callback on the pending result through reflection
     */
    private void setResultCallback(PendingResult<Status> obj, ResultCallback<Status> callback) {
        try {
            // The public setResultCallback(ResultCallback) is looked up on the runtime class; if
            // the lookup or the call fails, only a log entry is written, no callback is attached,
            // and the update loop gets no result to continue from.
            Method setResultCallback = obj.getClass().getMethod("setResultCallback", ResultCallback.class);
            setResultCallback.invoke(obj, callback);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to set callback", e);
        }
    }

    /**
     * connect google api client.
     * google play background location services are used through google api client.
     */
    protected void connectGoogleApiClient() {
        try {
            // getDeclaredMethod finds only methods declared on the client's runtime class itself,
            // not inherited ones; any failure is logged and the connect is skipped.
            final Method connect = googleApiClient.getClass().getDeclaredMethod ("connect");
            connect.invoke(googleApiClient);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    /**
     * disconnects the google api client
     */
    protected void disconnectGoogleApiClient() {
        try {
            final Method disconnect = googleApiClient.getClass().getDeclaredMethod("disconnect");
            disconnect.invoke(googleApiClient);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    /**
     * ensures certain geofence related operations get done, and initiates a real connection to the
     * google api client if such operations are identified as required.
     */
    public void ensureGeofenceOperations() {
        // Holding the lock makes the isTaskActive check and set atomic, so concurrent callers
        // start at most one connection per task.
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState statuses = LocationPreferences.getCurrentLocationsState(context);
            //connect the google client only if there is no task active and if found, there is geofence work to be done.
            if (!statuses.isTaskActive() && (!statuses.getGeofencesToAdd().isEmpty() || !statuses.getGeofencesToRemove().isEmpty())) {
                connectGoogleApiClient();
                // The flag is set as soon as connect is requested, before onConnected arrives, so
                // repeated calls in the meantime do not reconnect.
                statuses.setIsTaskActive(true);
                LocationPreferences.setCurrentLocationsState(context, statuses);
            }
        }
    }

    /**
     * The requestIds carry the custom_ prefix for CustomLocation entries; success records them as
     * added and loops again, while failure completes the task and disconnects.
     */
    public void onAddGeofencesResult(int status, String[] requestIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            if (status != CommonStatusCodes.SUCCESS) {
                Logger.e(TAG, "Adding geofences failed: " + status + " -> " + Arrays.asList(requestIds));
                locationsState.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                disconnectClient();
            } else {
                Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(requestIds));
                locationsState.geofencesAdded(requestIds);
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                performGeofenceUpdate();
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Logger.d(TAG, "onConnected: event received");
        // The update runs on a new thread, away from the thread that delivered the connection
        // callback, because it blocks on the lock and on preference reads and writes.
        new Thread(new Runnable() {
			public void run() {
                Logger.v(TAG, "performGeofenceUpdate in thread");
				performGeofenceUpdate();
			}
		}).start();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The task is only flagged inactive here, so the next ensureGeofenceOperations call will
        // try to connect again.
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionFailed: Location client connection failed: " + result.getErrorCode());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Same handling as a failed connection: the flag is cleared so that a later
        // ensureGeofenceOperations call can restart the work.
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionSuspended: event received.");
        }
    }

    public void onDisconnected() {
        Logger.v(TAG, "onDisconnected: event received.");
    }

    /**
     * Success re-enters the update loop, and failure ends the task through disconnectClient; both
     * paths take the lock inside the methods they call.
     */
    public void onRemoveGeofencesByPendingIntentResult(int status) {
        if (status != CommonStatusCodes.SUCCESS) {
            Logger.e(TAG, "Removing all geofences failed");
            disconnectClient();
        } else {
            Logger.v(TAG, "onRemoveGeofencesByPendingIntentResult: event received. removing all geofences succeeded");
            performGeofenceUpdate();
        }
    }

    /**
     * Mirrors onAddGeofencesResult for the removal requests issued by both removal paths.
     */
    public void onRemoveGeofencesByRequestIdsResult(int status) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            if (status != CommonStatusCodes.SUCCESS) {
                Logger.e(TAG, "Removing deprecated geofences failed: " + status + " -> " + locationsState.getCurrentGeofencesInTask());
                locationsState.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                disconnectClient();
            } else {
                Logger.d(TAG, "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: " + locationsState.getCurrentGeofencesInTask());
                locationsState.geofencesRemoved();
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                performGeofenceUpdate();
            }
        }
    }

    /**
     * callback for adding geofences
     */
    private static class AddGeofencesCallback implements ResultCallback<Status> {

        private GeofencesManager controller;
        private List<Geofence> geofences;

        private AddGeofencesCallback(GeofencesManager controller, List<Geofence> geofences) {
            this.controller = controller;
            this.geofences = geofences;
        }

        @Override
        public void onResult(Status status) {
            // One entry is made per submitted geofence, in list order, so two geofences give a
            // two-element id array.
            String[] ids = new String[geofences.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = geofences.get(i).getRequestId();
            }
            controller.onAddGeofencesResult(status.getStatusCode(), ids);
        }
    }

    /**
     * callback for removing deprecated geofences
     */
    private static class RemoveDeprecatedGeofencesCallback implements ResultCallback<Status> {

        /**
         * Shared by removeGeofences and removeGeofencesByIds, so both removal paths end in the
         * same result handler.
         */
        private GeofencesManager controller;

        private RemoveDeprecatedGeofencesCallback(GeofencesManager controller) {
            this.controller = controller;
        }

        @Override
        public void onResult(Status status) {
            controller.onRemoveGeofencesByRequestIdsResult(status.getStatusCode());
        }
    }
}
