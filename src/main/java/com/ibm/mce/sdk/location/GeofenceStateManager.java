/*
 * Keeps the enter, dwell and active flags of every known geofence in one process-wide instance.
 * The instance is loaded from LocationPreferences on first use and written back in full after each
 * change. A list holds the persisted states and a map indexes the same objects by id; every method
 * that changes them does so under SYNC_OBJ and updates both. setGeofenceActive adds or removes
 * states, the intent service records transitions through setGeofenceEntered and
 * setGeofenceDwelled, and normalize compares a position with each entered geofence to report
 * exits. Ids starting with "custom_" are reported with that prefix removed and with type "custom".
 */
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.location.cognitive.Place;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Manages the state of the known geofences.
 * 
 */
public class GeofenceStateManager {

    private static final String TAG = "@Location.$Geofence.@State";
    
    /**
     * This lock is shared by every mutating method here and by GeofenceIntentService's worker
     * thread, which holds it around a whole batch of checks and updates.
     */
    public static final Object SYNC_OBJ = new Object();

    /**
     * Created on the first getInstance call and then reused.
     */
    private static GeofenceStateManager instance = null;
    
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.\n\n";

    public Context context;
    /**
     * The list is what save persists, and the map points to the same objects by id. Any add or
     * remove must touch both, or lookups and the saved data drift apart.
     */
    public List<GeofenceState> geofenceStates;
    public Map<String, GeofenceState> geofenceIdToState;

    private GeofenceStateManager(Context context) {
        super();
        this.context = context;
        this.geofenceStates = LocationPreferences.getGeofenceStates(context);
        // The map is keyed by each loaded state's own id.
        this.geofenceIdToState = new HashMap<String, GeofenceState>();
        for (GeofenceState state : this.geofenceStates) {
            this.geofenceIdToState.put(state.getId(), state);
        }
        Logger.d(TAG, "Current geofences state: " + this.geofenceStates);
    }
    
    /**
     * The context passed on the first call is the one kept; later calls return the same instance
     * whatever context they pass.
     */
    public static GeofenceStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceStateManager(context);;
        }
        return instance;
    }
    
    /**
     * Writes the whole list, not just the changed state. Every caller here invokes it while
     * holding SYNC_OBJ, after making its change.
     */
    private void save() {
        LocationPreferences.setGeofenceStates(context, geofenceStates);
    }
    
    /**
     * Clears only the active flag and keeps entered and dwelled, so normalize can later report
     * exits for geofences the device was inside.
     */
    public void deactivateAll() {
        synchronized (SYNC_OBJ) {
            for (GeofenceState state : geofenceStates) {
                state.setActive(false);
            }
            Logger.d(TAG, "Deactivate all: " + this.geofenceStates);
            save();
        }
    }
    
    /**
     * At start-up the OS holds none of the SDK's geofences: every state is marked inactive so the
     * next search registers them with the OS again.
     */
    public void setAllNotOnDevice() {
        synchronized (SYNC_OBJ) {
            for (GeofenceState state : geofenceStates) {
                state.setActive(false);
            }
            Logger.d(TAG, "All geofences marked as not on device");
            save();
        }
    }

    /**
     * Returns null for an unknown id. It takes no lock, so a caller that checks and then updates
     * holds SYNC_OBJ itself, as the intent service does.
     */
    public GeofenceState getGeofenceState(String geofenceId) {
        return geofenceIdToState.get(geofenceId);
    }
    
    /**
     * Compares the given position with each entered geofence: the distance from the centre, in
     * metres, is checked against the radius. For example, with a radius of 100 a distance of 150
     * counts as exited and a distance of 80 does not. An exited inactive state is dropped, an
     * exited active state is kept with entered and dwelled cleared, and states that are not
     * entered are left alone.
     */
    public void normalize(Location location) {
        synchronized(SYNC_OBJ) {
            // Removals are collected and applied after the loop, because removing from
            // geofenceStates while iterating it with for-each would throw
            // ConcurrentModificationException.
            List<GeofenceState> removed = new LinkedList<GeofenceState>();
            List<GeofenceState> exited = new LinkedList<GeofenceState>();
            boolean saveNeeded = false;
            for (GeofenceState geofenceState : geofenceStates) {
                if (geofenceState.isActive() == false) {
                    if (geofenceState.isEntered() == true) {
                        // an entered geofence that is no longer active: exit and drop it once the location is outside
                        Location geofenceLocation = new Location("");
                        geofenceLocation.setLatitude(geofenceState.getLatitude());
                        geofenceLocation.setLongitude(geofenceState.getLongitude());
                        if (geofenceLocation.distanceTo(location) > geofenceState.getRadius()) {
                            Logger.d(TAG, "Entered geofence not active and exited " +  geofenceState.getId());
                            exited.add(geofenceState);
                            Logger.d(TAG, "Removing deactivated geofence " + geofenceState.getId());
                            removed.add(geofenceState);
                        }
                    }
                } else if (geofenceState.isEntered() == true) {
                    Location geofenceLocation = new Location("");
                    geofenceLocation.setLatitude(geofenceState.getLatitude());
                    geofenceLocation.setLongitude(geofenceState.getLongitude());
                    if (geofenceLocation.distanceTo(location) > geofenceState.getRadius()) {
                        Logger.d(TAG, "Entered geofence active and exited " + geofenceState.getId());
                        exited.add(geofenceState);
                        geofenceState.setEntered(false);
                        geofenceState.setDwelled(false);
                        saveNeeded = true;
                    }
                }
            }
            
            // A removed state leaves both the list and the map.
            if (!removed.isEmpty()) {
                for (GeofenceState geofenceState : removed) {
                    this.geofenceStates.remove(geofenceState);
                    this.geofenceIdToState.remove(geofenceState.getId());
                }
                saveNeeded = true;
            }
            
            // Exit events are sent for both kinds of exit after the flags are settled; for
            // example, "custom_42" is reported with type "custom" and id "42".
            if (!exited.isEmpty()) {
                for (GeofenceState geofenceState : exited) {
                    String geofenceId = geofenceState.getId();
                    String locationType = "geofence";
                    if (geofenceId.startsWith("custom_")) {
                        locationType = "custom";
                        geofenceId = geofenceId.substring(7);
                    }
                    LocationEventsIntentService.sendLocationEvent(context, locationType, geofenceId, "exit");
                }
            }
            
            // Only a change triggers a write, so a pass with nothing exited writes nothing.
            if (saveNeeded) {
                save();
            }
        }
    }
    
    /**
     * Turning a geofence on creates its state if missing, from the custom location and its place
     * for "custom_" ids or from LocationManager otherwise, then marks it active and saves. Turning
     * it off removes the state entirely and, if the device was inside, reports an exit after
     * saving.
     */
    public void setGeofenceActive(String geofenceId, boolean active) {
        synchronized(SYNC_OBJ) {
            GeofenceState geofenceState = this.geofenceIdToState.get(geofenceId);
            Logger.d(TAG, "Setting geofence active " + geofenceState + " (" + active + ")");
            if (active == true) {
                if (geofenceState == null) {
                    if (geofenceId.startsWith("custom_")) {
                        // it is a custom location

                        String customLocationId = geofenceId.substring(7);
                        // The stripped id finds the custom location, whose place supplies the
                        // centre; the radius and dwell time come from the custom location itself.
                        CognitiveLocationDatabaseHelper databaseHelper = CognitiveLocationDatabaseHelper.getInstance(context);
                        CustomLocation customLocation = databaseHelper.getCustomLocationAccess().getInstance(customLocationId);
                        Place customLocationPlace = databaseHelper.getPlaceAccess().getPlaceById(customLocation.getPlaceId());
                        
                        geofenceState = new GeofenceState(
                                geofenceId, // keeps the "custom_" prefix
                                customLocationPlace.getCenterLatitude(),
                                customLocationPlace.getCenterLongitude(),
                                customLocation.getRadius(),
                                customLocation.getDwellTime(),
                                false,
                                false,
                                false);
                    } else {
                        // The lookup result is cast to MceGeofence for its coordinates, radius and
                        // dwell time. The new state starts not entered, not dwelled and inactive,
                        // and is then marked active after the if.
                        MceGeofence rule = (MceGeofence) LocationManager.getLocation(context, geofenceId);
                        geofenceState = new GeofenceState(
                                rule.getId(),
                                rule.getLatitude(),
                                rule.getLongitude(),
                                rule.getRadius(),
                                rule.getDwellTime(),
                                false,
                                false,
                                false);
                    }
                    this.geofenceStates.add(geofenceState);
                    // Keyed by the id passed in, the same key that getGeofenceState and the
                    // setters use.
                    this.geofenceIdToState.put(geofenceId, geofenceState);
                }
                geofenceState.setActive(true);
                save();
            } else {
                if (geofenceState != null) {
                    this.geofenceStates.remove(geofenceState);
                    this.geofenceIdToState.remove(geofenceId);
                    save();
                    // An exit is reported only if the state was entered, so removing a geofence
                    // the device was outside of sends nothing.
                    if (geofenceState.isEntered() == true) {
                        String locationType = "geofence";
                        geofenceId = geofenceState.getId();
                        if (geofenceId.startsWith("custom_")) {
                            locationType = "custom";
                            geofenceId = geofenceId.substring(7);
                        }
                        LocationEventsIntentService.sendLocationEvent(context, locationType, geofenceId, "exit");
                    }
                }
            }
        }
    }
    
    /**
     * Unknown ids are ignored. Once set, the flag stays until setGeofenceEntered or normalize
     * clears it.
     */
    public void setGeofenceDwelled(String geofenceId) { 
        synchronized(SYNC_OBJ) {
            GeofenceState geofenceState = this.geofenceIdToState.get(geofenceId);
            
            Logger.d(TAG, "Setting geofence dwelled " + geofenceState);

            if (geofenceState != null) {
                geofenceState.setDwelled(true);
                save();
            }
        }
    }

    /**
     * Each enter or exit also clears dwelled, so the intent service reports the next dwell
     * transition again. Unknown ids are ignored.
     */
    public void setGeofenceEntered(String geofenceId, boolean entered) {
        synchronized(SYNC_OBJ) {
            GeofenceState geofenceState = this.geofenceIdToState.get(geofenceId);
            
            Logger.d(TAG, "Setting geofence entered " + geofenceState + " (" + entered + ")");
    
            if (geofenceState != null) {
                geofenceState.setEntered(entered);
                geofenceState.setDwelled(false);
                save();
            }
        }
    }

}
