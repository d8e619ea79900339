/*
 * Persists location-tracking settings and state through the inherited Preferences getters and
 * setters. Numbers and flags are stored directly, while geofence lists, the current reference area
 * and the locations state are stored as JSON strings. Getters fall back to the DEFAULT_ constants
 * when a key is absent. JSON readers swallow parse errors and return null, an empty list or a
 * fresh state instead. LocationsState tracks geofence ids that are active, pending add, pending
 * remove or part of the add or remove batch in flight, and is round-tripped through
 * setCurrentLocationsState and getCurrentLocationsState. LocationsUrl builds the server path for
 * fetching locations from the registration details.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPreferences extends Preferences {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";

	private static final String CURRENT_LOCATIONS_STATE = "CURRENT_LOCATIONS_STATE";
	private static final String CURRENT_REF_AREA = "CURRENT_REF_AREA";
	/**
	 * Default for the stored dwell-time setting, returned by getDefaultDwellTime when nothing has
	 * been set.
	 */
	public static final int DEFAULT_DEFAULT_DWELL_TIME = 60;
	private static final String DEFAULT_DWELL_TIME = "defaultDwellTime";
	public static final boolean DEFAULT_ENABLE_LOCATIONS = false;
	public static final int DEFAULT_LOCATIONS_SEARCH_RADIUS = 2000;
	/**
	 * Given in seconds; getLocationResponsiveness multiplies it by 1000, so the stored value and
	 * the default are milliseconds (300 becomes 300000).
	 */
	public static final int DEFAULT_LOCATION_RESPONSIVENESS = 300;
	public static final int DEFAULT_MAX_LOCATIONS_PER_SEARCH = 10;
	public static final int DEFAULT_MIN_LOCATIONS_PER_SEARCH = 1;
	public static final int DEFAULT_REF_AREA_RADIUS = 100000;
	/**
	 * Seconds; getSyncInterval turns 900 into a default of 900000 milliseconds.
	 */
	public static final int DEFAULT_SYNC_INTERVAL = 900;
	private static final String ENABLE_LOCATIONS = "ENABLE_LOCATIONS";
	static final String GEOFENCE_STATES = "geofence_states";
	private static final String LOCATIONS_SEARCH_RADIUS = "LOCATIONS_SEARCH_RADIUS";
	private static final String LOCATION_RESPONSIVENESS = "LOCATION_RESPONSIVENESS";
	private static final String MAX_LOCATIONS_PER_SEARCH = "MAX_LOCATIONS_PER_SEARCH";
	private static final String MIN_LOCATIONS_PER_SEARCH = "MIN_LOCATIONS_PER_SEARCH";
	public static final int MIN_LOCATIONS_SEARCH_RADIUS = 1;
	public static final int MIN_LOCATION_RESPONSIVENESS = 1;
	public static final int MIN_MAX_LOCATIONS_PER_SEARCH = 1;
	public static final int MIN_MIN_LOCATIONS_PER_SEARCH = 1;
	/**
	 * Seconds; setSyncInterval uses 300 * 1000 = 300000 milliseconds as the lowest interval it
	 * will store.
	 */
	public static final int MIN_SYNC_INTERVAL = 300;
	public static final int MIN_SYNC_RADIUS = 100;
	private static final String PROVIDER_PREFERENCES = "providerPreferences";
	private static final String REF_AREA_RADIUS = "REF_AREA_RADIUS";
	private static final String SYNC_INTERVAL = "SYNC_INTERVAL";

	/**
	 * Filled with "gps" then "network" by the static block below; getProviderPreferences does not
	 * fall back to it and returns an empty array when nothing is stored.
	 */
	public static final JSONArray DEFAULT_PROVIDER_PREFERENCES= new JSONArray();
    static {
        DEFAULT_PROVIDER_PREFERENCES.put("gps");
		DEFAULT_PROVIDER_PREFERENCES.put("network");
    }

	/**
	 * Shared builder used to form the locations request URL.
	 */
	static final LocationsUrl URL = new LocationsUrl();

    /**
     * Reads the keys geofenceStateToJSON writes, so the two must stay in step. lat and lng are
     * narrowed to float. Any missing key throws JSONException, which getGeofenceStates turns into
     * an empty list.
     */
    static GeofenceState geofenceStateFromJSON(JSONObject jobj) throws JSONException {
        String id = jobj.getString("id");
        float latitude = (float) jobj.getDouble("lat");
        float longitude = (float) jobj.getDouble("lng");
        int radius = jobj.getInt("radius");
        int maxDwellTime = jobj.getInt("dwellTime");
        boolean entered = jobj.getBoolean("entered");
        boolean dwelled = jobj.getBoolean("dwelled");
        boolean active = jobj.getBoolean("active");
        return new GeofenceState(id, latitude, longitude, radius, maxDwellTime, entered, dwelled, active);
    }

	static JSONObject geofenceStateToJSON(GeofenceState geofence) throws JSONException {
		JSONObject jobj = new JSONObject();
		jobj.put("id", geofence.getId());
		jobj.put("lat", geofence.getLatitude());
		jobj.put("lng", geofence.getLongitude());
		jobj.put("radius", geofence.getRadius());
		jobj.put("dwellTime", geofence.getDwellTime());
		jobj.put("entered", geofence.isEntered());
		jobj.put("dwelled", geofence.isDwelled());
		jobj.put("active", geofence.isActive());
		return jobj;
	}

	/**
	 * Keeps the array's order. A single malformed element aborts the whole parse rather than
	 * skipping that element.
	 */
	static List<GeofenceState> geofenceStatesFromJSONArray(JSONArray jgeofences) throws JSONException {
		List<GeofenceState> geofences = new LinkedList<>();
		for (int i = 0; i < jgeofences.length(); i++) {
			JSONObject jobj = jgeofences.getJSONObject(i);
			geofences.add(geofenceStateFromJSON(jobj));
		}
		return geofences;
	}

	/**
	 * A null list yields an empty array, so setGeofenceStates(context, null) stores "[]".
	 */
	static JSONArray geofenceStatesToJSONArray(List<GeofenceState> geofences) throws JSONException {
		JSONArray jarr = new JSONArray();
		if (geofences != null) {
			for (GeofenceState geofence : geofences) {
				jarr.put(geofenceStateToJSON(geofence));
			}
		}
		return jarr;
	}

    /**
     * Never returns null: when nothing is stored or the JSON is malformed, a fresh state comes
     * back, with radius -1 and no search location. fromJSON fills fields in order, so a failure
     * partway (for example, activeIds present but toAddIds missing) returns a state holding only
     * the fields read before the error.
     */
    public static LocationsState getCurrentLocationsState(Context context) {
		LocationsState locationsState = new LocationsState(context);
		String locationStateJson = getString(context, CURRENT_LOCATIONS_STATE, null);
		if (locationStateJson != null) {
			try {
				JSONObject jt = new JSONObject(locationStateJson);
				locationsState.fromJSON(jt);
			} catch (JSONException e) {
			}
		}
		return locationsState;
	}

	/**
	 * Returns null in three cases: nothing was stored, setCurrentRefArea(null) cleared the key, or
	 * the stored JSON fails to parse.
	 */
	static ReferenceArea getCurrentRefArea(Context context) {
		String refAreaToJSON = getString(context, CURRENT_REF_AREA, null);
		if (refAreaToJSON == null) {
			return null;
		} else {
			try {
				JSONObject j = new JSONObject(refAreaToJSON);
				return LocationUtil.refAreaFromJSON(j);
			} catch (JSONException e) {
				return null;
			}
		}
	}

	public static int getDefaultDwellTime (Context context) {
		return getInt(context, DEFAULT_DWELL_TIME, DEFAULT_DEFAULT_DWELL_TIME);
	}

    /**
     * The "[]" default makes the first read, before anything is stored, return an empty list
     * rather than fail.
     */
    public static List<GeofenceState> getGeofenceStates(Context context) {
        try {
            return geofenceStatesFromJSONArray(new JSONArray(getString(context, GEOFENCE_STATES, "[]")));
        } catch (JSONException e) {
            return new LinkedList<>();
        }
    }

	/**
	 * Milliseconds; the default is 300 * 1000 = 300000.
	 */
	static long getLocationResponsiveness(Context context) {
		return getLong(context, LOCATION_RESPONSIVENESS, (DEFAULT_LOCATION_RESPONSIVENESS * 1000L));
	}

	static int getLocationsSearchRadius(Context context) {
		return getInt(context, LOCATIONS_SEARCH_RADIUS, DEFAULT_LOCATIONS_SEARCH_RADIUS);
	}

	static int getMaxLocationsPerSearch(Context context) {
		return getInt(context, MAX_LOCATIONS_PER_SEARCH, DEFAULT_MAX_LOCATIONS_PER_SEARCH);
	}

	static int getMinLocationsPerSearch(Context context) {
		return getInt(context, MIN_LOCATIONS_PER_SEARCH, DEFAULT_MIN_LOCATIONS_PER_SEARCH);
	}

    /**
     * Returns an empty array when nothing has been stored or the stored text is not valid JSON.
     */
    public static JSONArray getProviderPreferences(Context context) {
	    JSONArray returnedPreferences;
        try {
            returnedPreferences = new JSONArray(getString(context, PROVIDER_PREFERENCES, "[]"));
        } catch (JSONException e) {
            returnedPreferences = new JSONArray();
        }
	    return returnedPreferences;
    }

	static int getRefAreaRadius(Context context) {
		return getInt(context, REF_AREA_RADIUS, DEFAULT_REF_AREA_RADIUS);
	}

	/**
	 * Milliseconds; the default works out to 900 * 1000 + 0 = 900000.
	 */
	static long getSyncInterval(Context context) {
		return getLong(context, SYNC_INTERVAL, (long) ((DEFAULT_SYNC_INTERVAL * 1000) + 0));
	}

	/**
	 * The literal false matches DEFAULT_ENABLE_LOCATIONS, so locations stay off until
	 * setEnableLocations(context, true) is called.
	 */
	public static boolean isEnableLocations(Context context) {
		return getBoolean(context, ENABLE_LOCATIONS, false);
	}

	/**
	 * A null state is replaced by an empty one, so a reset is written rather than skipped. If
	 * serialization throws, the previously stored value is left unchanged.
	 */
	public static void setCurrentLocationsState(Context context, LocationsState mState) {
		if (mState == null) {
			mState = new LocationsState(context);
		}
		try {
			setString(context, CURRENT_LOCATIONS_STATE, mState.toJson().toString());
		} catch (JSONException e) {
		}
	}

	/**
	 * Storing null clears the area, and getCurrentRefArea then reads the key back as null.
	 */
	public static void setCurrentRefArea(Context context, ReferenceArea mCurrentRefArea) {
		if (mCurrentRefArea == null) {
			setString(context, CURRENT_REF_AREA, null);
		} else {
			try {
				setString(context, CURRENT_REF_AREA, LocationUtil.refAreaToJSON(mCurrentRefArea).toString());
			} catch (JSONException e) {
			}
		}
	}

	public static void setDefaultDwellTime(Context context, int dwellTime) {
		setInt(context, DEFAULT_DWELL_TIME, dwellTime);
	}

	public static void setEnableLocations(Context context, boolean enable) {
		setBoolean(context, ENABLE_LOCATIONS, enable);
	}

    /**
     * If serialization throws, the previously stored list stays in place.
     */
    public static void setGeofenceStates(Context context, List<GeofenceState> geofenceStates) {
        try {
            setString(context, GEOFENCE_STATES, geofenceStatesToJSONArray(geofenceStates).toString());
        } catch (JSONException e) {
        }
    }

	public static void setLocationResponsiveness(Context context, long locationResponsiveness) {
		setLong(context, LOCATION_RESPONSIVENESS, locationResponsiveness);
	}

	public static void setLocationsSearchRadius(Context context, int locationsSearchRadius) {
		setInt(context, LOCATIONS_SEARCH_RADIUS, locationsSearchRadius);
	}

	public static void setMaxLocationsPerSearch(Context context, int maxLocationsPerSearch) {
		setInt(context, MAX_LOCATIONS_PER_SEARCH, maxLocationsPerSearch);
	}

	public static void setMinLocationsPerSearch(Context context, int minLocationsPerSearch) {
		setInt(context, MIN_LOCATIONS_PER_SEARCH, minLocationsPerSearch);
	}

    /**
     * providerPreferences must be non-null, since toString is called on it directly.
     */
    public static void setProviderPreferences(Context context, JSONArray providerPreferences) {
        setString(context, PROVIDER_PREFERENCES, providerPreferences.toString());
    }

	public static void setRefAreaRadius(Context context, int refAreaRadius) {
		setInt(context, REF_AREA_RADIUS, refAreaRadius);
	}

	/**
	 * Clamped to the floor: passing 60000 stores 300000, while any larger value is stored as
	 * given. Units are milliseconds.
	 */
	public static void setSyncInterval(Context context, long syncInterval) {
		setLong(context, SYNC_INTERVAL, Math.max((long) ((MIN_SYNC_INTERVAL * 1000) + 0), syncInterval));
	}

	/**
	 * Holds the geofence bookkeeping. updateSearch works out which ids must be added or removed.
	 * addTaskStarted and removeTaskStarted copy a pending set into currentGeofencesInTask.
	 * geofencesAdded and geofencesRemoved commit that batch, and taskCompleted drops it.
	 * CustomLocation ids carry a "custom_" prefix so they stay apart from geofence ids.
	 */
	public static class LocationsState {
		private Set<String> activeGeofenceIds;
		private GeofenceStateManager mGeofenceStateManager;
		private boolean isTaskActive;
		private Location lastSearchLocation;
		private int lastSearchRadius;
		private Set<String> currentGeofencesInTask;
        private Set<String> geofencesToAdd;
        private Set<String> geofencesToRemove;
		private Set<String> trackedIBeaconIds;

		/**
		 * lastSearchRadius stays -1 until updateSearch records a radius. The context is used only
		 * to obtain the GeofenceStateManager.
		 */
		public LocationsState(Context context) {
			this.lastSearchLocation = null;
			this.lastSearchRadius = -1;
			this.isTaskActive = false;
			this.activeGeofenceIds = new HashSet<>();
            this.geofencesToAdd = new HashSet<>();
            this.geofencesToRemove = new HashSet<>();
			this.currentGeofencesInTask = new HashSet<>();
			this.trackedIBeaconIds = new HashSet<>();
			this.mGeofenceStateManager = GeofenceStateManager.getInstance(context);
		}

		/**
		 * Takes a copy, so ids later queued into geofencesToAdd do not join the batch already in
		 * flight.
		 */
		public void addTaskStarted() {
            currentGeofencesInTask = new HashSet<>(geofencesToAdd);
		}

		/**
		 * Adds into the existing sets rather than replacing them, so it expects a freshly built
		 * instance. Longitude is read only when latitude is present, matching how toJson writes
		 * the pair.
		 */
		void fromJSON(JSONObject locationsState) throws JSONException {
			if (locationsState.has("latitude")) {
				this.lastSearchLocation = new Location("");
				this.lastSearchLocation.setLatitude(Float.parseFloat(locationsState.getString("latitude")));
				this.lastSearchLocation.setLongitude(Float.parseFloat(locationsState.getString("longitude")));
			}
			this.lastSearchRadius = locationsState.getInt("radius");
			JSONArray activeIds = locationsState.getJSONArray("activeIds");
			for (int i = 0; i < activeIds.length(); i++) {
				String geofenceId = activeIds.getString(i);
				this.activeGeofenceIds.add(geofenceId);
			}
            JSONArray toAddIds = locationsState.getJSONArray("toAddIds");
            for (int i = 0; i < toAddIds.length(); i++) {
                String geofenceId = toAddIds.getString(i);
                this.geofencesToAdd.add(geofenceId);
            }
            JSONArray toRemoveIds = locationsState.getJSONArray("toRemoveIds");
            for (int i = 0; i < toRemoveIds.length(); i++) {
                String geofenceId = toRemoveIds.getString(i);
                this.geofencesToRemove.add(geofenceId);
            }
			JSONArray currentTaskIds = locationsState.getJSONArray("currentTaskIds");
			for (int i = 0; i < currentTaskIds.length(); i++) {
				String geofenceId = currentTaskIds.getString(i);
				this.currentGeofencesInTask.add(geofenceId);
			}
			JSONArray trackedBeaconIds = locationsState.getJSONArray("trackedIBeacons");
			for (int i = 0; i < trackedBeaconIds.length(); i++) {
				String beaconId = trackedBeaconIds.getString(i);
				this.trackedIBeaconIds.add(beaconId);
			}
		}

		/**
		 * Each confirmed id becomes active, leaves the pending-add set and is marked active in
		 * GeofenceStateManager. Even with a null array the in-flight batch is cleared.
		 */
		public void geofencesAdded(String[] geofenceIds) {
			if (geofenceIds != null) {
				for (int i = 0; i < geofenceIds.length; i++) {
					String id = geofenceIds[i];
					activeGeofenceIds.add(id);
					geofencesToAdd.remove(id);
					mGeofenceStateManager.setGeofenceActive(id, true);
				}

			}
            currentGeofencesInTask.clear();
		}

		/**
		 * Takes no ids and commits whatever removeTaskStarted placed in currentGeofencesInTask, so
		 * it must follow removeTaskStarted; otherwise it acts on the add batch or on nothing.
		 */
		public void geofencesRemoved() {
			for (String geofenceId : currentGeofencesInTask) {
                activeGeofenceIds.remove(geofenceId);
                geofencesToRemove.remove(geofenceId);
                mGeofenceStateManager.setGeofenceActive(geofenceId, false);
			}
            currentGeofencesInTask.clear();
		}

		/**
		 * These getters return the live sets, so a caller that changes them changes this state
		 * directly.
		 */
		public Set<String> getActiveGeofenceIds() {
			return this.activeGeofenceIds;
		}

		public Set<String> getCurrentGeofencesInTask() {
			return this.currentGeofencesInTask;
		}

        public Set<String> getGeofencesToAdd() {
            return this.geofencesToAdd;
        }

        public Set<String> getGeofencesToRemove() {
            return this.geofencesToRemove;
        }

		public Location getLastSearchLocation() {
			return this.lastSearchLocation;
		}

		public int getLastSearchRadius() {
			return this.lastSearchRadius;
		}

		public Set<String> getTrackedBeaconsIds() {
			return trackedIBeaconIds;
		}

		public boolean isTaskActive() {
			return this.isTaskActive;
		}

		/**
		 * Takes a copy of the pending removals for the same reason as addTaskStarted.
		 */
		public void removeTaskStarted() {
			currentGeofencesInTask = new HashSet<>(geofencesToRemove);
		}

		public void setIsTaskActive(boolean isTaskActive) {
			this.isTaskActive = isTaskActive;
		}

		/**
		 * Queues an id for adding again only when it is already active; ids not yet active are
		 * left to updateSearch. A CustomLocation with id "7" is checked as "custom_7".
		 */
		public void setUpdatedLocations(List<LocationApi> locations) {
			for (LocationApi location : locations) {
				String locationId = location.getId();
				if (location instanceof CustomLocation) {
					locationId = "custom_" + locationId;
				}
				if (activeGeofenceIds.contains(locationId)) {
                    geofencesToAdd.add(locationId);
				}
			}
		}

		/**
		 * Drops the in-flight batch without touching the active or pending sets.
		 */
		public void taskCompleted() {
			currentGeofencesInTask.clear();
		}

		/**
		 * Coordinates are written as strings and left out when no search location exists, which is
		 * the case fromJSON checks with has("latitude").
		 */
		JSONObject toJson() throws JSONException {
			JSONObject armState = new JSONObject();
			if (this.lastSearchLocation != null) {
				armState.put("latitude", String.valueOf(this.lastSearchLocation.getLatitude()));
				armState.put("longitude", String.valueOf(this.lastSearchLocation.getLongitude()));
			}
			armState.put("radius", this.lastSearchRadius);
			armState.put("active", this.isTaskActive);
			armState.put("activeIds", new JSONArray(this.activeGeofenceIds));
            armState.put("toAddIds", new JSONArray(this.geofencesToAdd));
            armState.put("toRemoveIds", new JSONArray(this.geofencesToRemove));
			armState.put("currentTaskIds", new JSONArray(this.currentGeofencesInTask));
			armState.put("trackedIBeacons", new JSONArray(this.trackedIBeaconIds));
			return armState;
		}

		/**
		 * Example: with active {A, B}, results A and C plus beacon X leave A alone, add C to
		 * geofencesToAdd, add B to geofencesToRemove and set the tracked beacons to {X}. Anything
		 * that is neither MceGeofence nor CustomLocation is treated as a beacon. The pending sets
		 * only grow here and are never cleared.
		 */
		public void updateSearch(Location location, int searchRadius, List<LocationApi> newLocations) {
			this.trackedIBeaconIds.clear();
			this.lastSearchLocation = location;
			this.lastSearchRadius = searchRadius;
			Set<String> newGeofenceIds = new HashSet<>();
			for (LocationApi newLocation : newLocations) {
				if ((newLocation instanceof MceGeofence) || (newLocation instanceof CustomLocation)) {
					String locationId = newLocation.getId();
					if (newLocation instanceof CustomLocation) {
						locationId = "custom_" + locationId;
					}
					newGeofenceIds.add(locationId);
					if (!activeGeofenceIds.contains(locationId)) {
                        geofencesToAdd.add(locationId);
					}
				} else {
					this.trackedIBeaconIds.add(newLocation.getId());
				}
			}
			// Any active id absent from this search's results is queued for removal.
			Iterator it = activeGeofenceIds.iterator();
			while (it.hasNext()) {
				String remId = (String) it.next();
				if (!newGeofenceIds.contains(remId)) {
                    geofencesToRemove.add(remId);
				}
			}
		}
	}

	/**
	 * Holds a location, a second realLocation, a radius and the last sync time. Only lastSynched
	 * can change after construction, and the constructor keeps the given references rather than
	 * copies.
	 */
	public static class ReferenceArea {
		private Location location;
		private Date lastSynched;
		private int radius;
		private Location realLocation;

		public ReferenceArea(Location location, Location realLocation, int radius, Date lastSynched) {
			this.location = location;
			this.realLocation = realLocation;
			this.radius = radius;
			this.lastSynched = lastSynched;
		}

		public Date getLastSynched() {
			return this.lastSynched;
		}

		public Location getLocation() {
			return this.location;
		}

		public int getRadius() {
			return this.radius;
		}

		public Location getRealLocation() {
			return this.realLocation;
		}

		public void setLastSynched(Date lastSynched) {
			this.lastSynched = lastSynched;
		}
	}

	static class LocationsUrl extends MceServerUrl {
		static final String LOCATIONS_PART = "locations";

		final String getLocationsUrl(Context context) {
			return getLocationsUrl(getBaseUrl(), context);
		}

		/**
		 * Builds the path dla/1.0/apps/appKey/users/userId/channels/channelId/locations, with
		 * uuidQuery as the last argument; uuidQuery is empty when no beacon UUID is stored.
		 * Registration details must exist, because getUserId and getChannelId are called on them
		 * directly.
		 */
		final String getLocationsUrl(String baseUrl, Context context) {
			RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			String uuidQuery = "";
			String uuid = IBeaconsPreferences.getBeaconsUUID(context);
			if (uuid != null) {
				uuidQuery = "?uuid=" + uuid;
			}
			return buildURL(baseUrl, "dla", "1.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), LOCATIONS_PART, uuidQuery);
		}
	}
}
