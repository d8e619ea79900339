/*
 * Receives geofencing events delivered in an intent and drops errors and any transition other than
 * enter, exit or dwell. The triggering geofences go to a worker thread that holds
 * GeofenceStateManager.SYNC_OBJ for the whole batch, so each check of a stored state and the
 * update after it cannot interleave with the manager's other locked methods. For each geofence
 * whose stored state shows the transition is new, the thread updates the state and reports a
 * location event through LocationEventsIntentService. It then broadcasts feedback carrying the
 * location as JSON. Request ids that start with "custom_" are custom locations, and the prefix is
 * removed before reporting and lookup.
 */
package com.ibm.mce.sdk.location;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import co.ralbevio.mobile.push.sdk.api.Constants;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;

import org.json.JSONException;

/**
 * Handles geofence event transitions.
 * 
 */
public class GeofenceIntentService extends IntentService {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.\n\n";

    private static final String TAG = "@Location.@Geofence.@IntentService";

    /**
     * Default constructor
     */
    public GeofenceIntentService() {
        // The name passed to IntentService becomes the name of its worker thread.
        super("GeofenceIntentService");
    }

    /**
     * Formats the request ids for logging: ids a and b give "{a, b}", and a null or empty list
     * gives "{}".
     */
    private String createGeofencesRegionIdListString(List<Geofence> geofences) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (geofences != null && !geofences.isEmpty()) {
            sb.append(geofences.get(0).getRequestId());
            for (int i = 1; i < geofences.size(); i++) {
                sb.append(", ");
                sb.append(geofences.get(i).getRequestId());
            }
        }
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Finds the location described in the feedback broadcast. Custom ids, already stripped of
     * their prefix, are looked up in the custom location store, and other ids go through
     * LocationManager.
     */
    private LocationApi getlocationApi(String id, boolean custom) {
        LocationApi location;
        if (custom) {
            location = CognitiveLocationDatabaseHelper.getInstance(getApplicationContext()).getCustomLocationAccess().getInstance(id);
        }
        else {
            location = LocationManager.getLocation(getApplicationContext(), id);
        }
        if (location == null) {
            // unknown location: fall back to a placeholder geofence carrying only the id
            location = new MceGeofence(id, 0, 0, -1, -1);
        }
        return location;
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
            // geofences should never be active when locations are disabled, but check just in case
            return;
        }

        Logger.d(TAG, "onHandleIntent: event received.");
        // First, check for errors.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        // On an error only the code is logged, and no state is touched.
        if (event.hasError()) {
            String errorMessage = Integer.toString(event.getErrorCode());
            Logger.e(TAG, "Location Services error: " + errorMessage);

        } else {

            // Get the transition type.
            int geofenceTransition = event.getGeofenceTransition();
            Logger.v(TAG, "onHandleIntent: receive transition type: " + geofenceTransition);

            if ((geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) ||
                    (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) ||
                    (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL)) {

                // Get the geofences that were triggered. A single event can trigger
                // multiple geofences.
                final List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
                Logger.v(TAG, "onHandleIntent: received geofences: " + createGeofencesRegionIdListString(triggeringGeofences));

                // The ids were logged just above, so an empty or null list still shows in the log
                // before the method returns.
                if (triggeringGeofences == null || triggeringGeofences.isEmpty()) {
                    return;
                }
                
                // A final copy lets the anonymous Runnable capture the transition type.
                final int transitionType = geofenceTransition;
                // onHandleIntent returns as soon as this thread starts, without waiting for the
                // state updates or broadcasts.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Holding SYNC_OBJ across the loop makes each read-check-update step
                        // atomic against normalize, setGeofenceActive and the other locked manager
                        // methods. Those methods lock the same object again, which a Java monitor
                        // allows for the thread already holding it.
                        synchronized(GeofenceStateManager.SYNC_OBJ) {
                            GeofenceStateManager mgr = GeofenceStateManager.getInstance(getApplicationContext());
                            
                            for (Geofence geofence : triggeringGeofences) {
                                
                                // The state is looked up by the full request id, prefix included,
                                // because that is the key the manager stores; only the reported id
                                // is stripped.
                                GeofenceState state = mgr.getGeofenceState(geofence.getRequestId());
                                
                                String geofenceId = geofence.getRequestId();
                                String locationType = "geofence";
                                // For example, "custom_42" becomes geofenceId "42" with type
                                // "custom"; the 7 is the length of the prefix.
                                boolean custom = geofenceId.startsWith("custom_");
                                if (custom) {
                                    geofenceId = geofenceId.substring(7);
                                    locationType = "custom";
                                }
                                
                                LocationApi location;
                                Bundle bundle;
                                if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
                                    // An enter is handled only when the stored state is not
                                    // already entered, so a repeated enter is ignored. With no
                                    // stored state the setter below finds nothing to update, so
                                    // each such enter is reported. setGeofenceEntered also clears
                                    // the dwell flag.
                                    if (state == null || state.isEntered() == false) {
                                        // process geofence enter
                                        GeofenceStateManager.getInstance(getApplicationContext()).setGeofenceEntered(geofence.getRequestId(), true);
                
                                        // report the location event
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), locationType, geofenceId, "enter");
                                        
                                        // Only the JSON conversion can throw here. The state
                                        // change and the location event have already happened, so
                                        // a failure drops just the feedback broadcast.
                                        try {
                                            location = getlocationApi(geofenceId, custom);
                                            
                                            bundle = new Bundle();
                                            bundle.putString("com.ibm.mce.sdk.GEOFENCE", MceLocationJson.locationToJSON(location).toString());
                                            
                                            DeliveryChannel.broadcastFeedback(getApplicationContext(), Constants.Feedback.BroadcastAction.GEOFENCE_ENTRY, bundle, null);
                                        } catch (JSONException e) {
                                            // no feedback broadcast for this geofence
                                        }
                                    }
                                } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
                                    // An exit is handled when the state is entered or unknown. It
                                    // clears both entered and dwelled through setGeofenceEntered.
                                    if (state == null || state.isEntered() == true) {
                                        // process geofence exit
                                        GeofenceStateManager.getInstance(getApplicationContext()).setGeofenceEntered(geofence.getRequestId(), false);
                
                                        // report the location event
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), locationType, geofenceId, "exit");
                                        
                                        try {
                                            location = getlocationApi(geofenceId, custom);
                                            
                                            bundle = new Bundle();
                                            bundle.putString("com.ibm.mce.sdk.GEOFENCE", MceLocationJson.locationToJSON(location).toString());
                                            
                                            DeliveryChannel.broadcastFeedback(getApplicationContext(), Constants.Feedback.BroadcastAction.GEOFENCE_EXIT, bundle, null);
                                        } catch (JSONException e) {
                                            // no feedback broadcast for this geofence
                                        }
                                    }
                                } else if (transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {
                                    // A dwell is reported once per stay: setGeofenceDwelled sets
                                    // the flag, and it stays set until setGeofenceEntered or
                                    // normalize clears it.
                                    if (state == null || state.isDwelled() == false) {
                                        // process geofence dwell
                                        GeofenceStateManager.getInstance(getApplicationContext()).setGeofenceDwelled(geofence.getRequestId());
                
                                        // report the location event
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), locationType, geofenceId, "dwell");
                                        
                                        try {
                                            location = getlocationApi(geofenceId, custom);
                                            
                                            bundle = new Bundle();
                                            bundle.putString("com.ibm.mce.sdk.GEOFENCE", MceLocationJson.locationToJSON(location).toString());
                                            
                                            DeliveryChannel.broadcastFeedback(getApplicationContext(), Constants.Feedback.BroadcastAction.GEOFENCE_DWELL, bundle, null);
                                        } catch (JSONException e) {
                                            // no feedback broadcast for this geofence
                                        }

                                    }
                                }     
                            }
                        }
                    }
                }).start();
                
            } else {
                // Other transition values are only logged.
                Logger.v(TAG, "onHandleIntent: unhandled transition type: " + geofenceTransition);
            }
        }
    }
}
