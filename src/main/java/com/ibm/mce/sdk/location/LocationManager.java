package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.beacons.IBeacon;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.location.LocationPreferences.LocationsState;
import com.ibm.mce.sdk.location.LocationPreferences.ReferenceArea;
import com.ibm.mce.sdk.location.LocationsDatabaseHelper.LocationCursor;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationManager;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.location.cognitive.CustomRule;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationManager {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Examplesoft Ltd. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	private static final String TAG = "@Location.@Manager";

	private static String createDebugString(Location location) {
		return "lat = " + location.getLatitude() + " lng = " + location.getLongitude() + " provider = " + location.getProvider() + " accuracy = "
				+ location.getAccuracy();
	}

	/**
	 * This only acts when locations are currently enabled, so calling it twice is harmless. It
	 * cancels sync, clears stored state, turns off the Bluetooth scanner and deactivates all
	 * geofences.
	 */
	public static void disableLocationSupport(Context context) {
		if (LocationPreferences.isEnableLocations(context)) {
			Logger.d(TAG, "Disabling location support");
			
			// unregister sync task
			MceSdkTaskScheduler.cancel(context, LocationSyncTask.getInstance());

			// reset stored values
			LocationPreferences.setCurrentRefArea(context, null);
			LocationPreferences.setCurrentLocationsState(context, null);
			LocationPreferences.setEnableLocations(context, false);

			IBeaconsPreferences.setBluetoothScannerEnabled(context, false);

			// deactivate all
			GeofenceStateManager.getInstance(context).deactivateAll();
		}
	}

	/**
	 * The sync task is always rescheduled, even if locations were already enabled.
	 */
	/**
	 * Makes sure the location sync runs while locations are enabled: starts its repeating task
	 * when none is scheduled (e.g. after the app was updated or the scheduled job was lost).
	 *
	 * @param runLater true to run the first sync one interval from now instead of at once
	 */
	public static void verifyLocationTasks(Context context, boolean runLater) {
		if (!LocationPreferences.isEnableLocations(context)) {
			return;
		}
		if (com.ibm.mce.sdk.job.MceJobRegistry.getInstance(context).getJobId(LocationSyncJob.class.getName()) == null) {
			Logger.d(TAG, "Location sync task is missing - starting it");
			MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, !runLater);
		}
	}

	public static void enableLocationSupport(Context context) {

		// mark location as enabled
		if (!LocationPreferences.isEnableLocations(context)) {
			Logger.d(TAG, "Enabling location support");
			LocationPreferences.setEnableLocations(context, true);
		} else {
			Logger.d(TAG, "Re-Enabling location support");
		}

		// register (or re-register) sync task
		MceSdkTaskScheduler.startRepeatingTask(context, LocationSyncTask.getInstance(), null, true);
	}

	/**
	 * The bounds are a box around the point, built from float coordinates. Callers get the cursor
	 * together with the radius that was used.
	 */
	public static LocationsSearchResult findLocations(Location location, int radius, LocationsDatabaseHelper dbHelper) {
		LocationCursor cursor = dbHelper.findLocations(LocationUtil.getLocationBounds((float) location.getLatitude(), (float) location.getLongitude(),
				radius));
		return new LocationsSearchResult(cursor, radius);
	}
	
	private static JSONObject generateLocationJson(Context context, Location location, int radius,
			Date lastSynched) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("longitude", location.getLongitude());
		json.put("latitude", location.getLatitude());
		json.put("radius", radius);
		json.put("lastSynced", Iso8601.toString(lastSynched));
		return json;
	}

	/**
	 * Gets all stored locations in the location database, plus the active custom locations. The returned list
	 * may be long and should be used with care.
	 * 
	 * @param context
	 * @return all stored locations and active custom locations
	 */
	public static List<LocationApi> getAllLocations(Context context) {		
		LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		List<LocationApi> result = new LinkedList<LocationApi>();
		
		LocationCursor cursor = dbHelper.getAllLocations();
		
		// The loop reads the row before advancing. This assumes the cursor is already positioned
		// on its first row, and the count check keeps an empty cursor from being read.
		if (cursor.getCount() > 0) {
			do {
				LocationApi loc = cursor.getLocation();
				result.add(loc);
			} while (cursor.moveToNext());
		}
		
		result.addAll(CognitiveLocationManager.getActiveCustomLocations(context));
		
		return result;		
	}

	/**
	 * Retrieves a single specific location from the locations database.
	 * 
	 * @param context
	 * @param locationId
	 * @return the location, or null if it is not found
	 */
	public static MceLocation getLocation(Context context, String locationId) {
		MceLocation result = null;
		LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
		LocationCursor cursor = dbHelper.getLocation(locationId);

		// Only the row the cursor is positioned on is returned. An empty cursor gives null.
		if (cursor.getCount() > 0){
			result = cursor.getLocation();
		}

		return result;
	}
	
	/**
	 * Gets locations by locationIds. Ids prefixed with "custom_" are looked up as custom locations.
	 * 
	 * @param context
	 * @return list of locations
	 */
	public static List<LocationApi> getLocations(Context context, Set<String> locationIds) {
		List<LocationApi> result = new LinkedList<LocationApi>();
		
		Set<String> dbIds = new HashSet<String>();
		List<Object> customIds = new LinkedList<Object>();
		for (String id : locationIds) {
			if (id.startsWith("custom_")) {
				// The 7 characters removed are the length of "custom_". The remaining id is looked
				// up in the custom location store.
				customIds.add(id.substring(7));
			} else {
				dbIds.add(id);
			}
		}
		
		if (!dbIds.isEmpty()) {
			LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
			LocationCursor cursor = dbHelper.getLocations(dbIds);
			if (cursor.getCount() > 0) {
				do {
					LocationApi loc = cursor.getLocation();
					result.add(loc);
				} while (cursor.moveToNext());
			}
		}
		if (!customIds.isEmpty()) {
			for (CustomLocation loc : CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().getInstances(customIds)) {
				result.add(loc);
			}
		}
		
		return result;
	}

	/**
	 * Search for locations around a given location.
	 * 
	 * The search begins with the search radius given in the settings (see
	 * {@link LocationPreferences#getLocationsSearchRadius(Context)}). Will search for locations within this distance.
	 * <p>
	 * If not enough locations are found, the distance is doubled until required locations are found, or until max
	 * distance is reached (see {@link LocationPreferences#getCurrentRefArea(Context)}.
	 * <p>
	 * If too many locations are found, the radius is decreased until enough locations are found.
	 * 
	 * @return the search radius and the cursor from LocationsDatabaseHelper
	 */
	public static LocationsSearchResult getRelevantLocations(Context context, Location location) {

		// get search parameters
		int radius = LocationPreferences.getLocationsSearchRadius(context);
		int minLocations = LocationPreferences.getMinLocationsPerSearch(context);
		int maxLocations = LocationPreferences.getMaxLocationsPerSearch(context);
		LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);

		// The upper bound for widening the search is the radius of the current reference area.
		// getCurrentRefArea must therefore not be null here.
		SearchRadiusIterator searchRadiusIterator = new SearchRadiusIterator(radius, LocationPreferences.getCurrentRefArea(context).getRadius());

		Logger.v(TAG, "Starting search for  " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + radius);

		// Each pass runs a fresh bounds query at the current radius. The loop only ends by
		// returning, either when the count falls within [minLocations, maxLocations] or when the
		// iterator returns -1.
		while (true) {
			LocationCursor cursor = dbHelper.findLocations(LocationUtil.getLocationBounds((float) location.getLatitude(), (float) location.getLongitude(),
					radius));
			int locationsCount = cursor.getCount();

			Logger.v(TAG,
					"Search iter: " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + radius + " and got " + locationsCount
							+ " results");

			// if not enough results, increase radius
			if (locationsCount < minLocations) {
				radius = searchRadiusIterator.increaseSearchRadius();

			}
			// if not too many results, return results
			else if (locationsCount <= maxLocations) {
				Logger.v(TAG, "Searched " + location.getLatitude() + ", " + location.getLongitude() + " with radius " + radius + " and got " + locationsCount
						+ " results");
				return new LocationsSearchResult(cursor, radius);
			} else {
				radius = searchRadiusIterator.decreaseSearchRadius();
			}

			// if the radius can't be adjusted any more, return the last search results
			if (radius == -1) {
				radius = LocationPreferences.getCurrentRefArea(context).getRadius();
				Logger.v(TAG, "Search radius got to -1. Returning search results with radius " + radius);
				return new LocationsSearchResult(cursor, radius);
			}
		}
	}

	private static LocationApi locationFromJson(Context context, JSONObject jObject) throws JSONException {
		/*JSON:
		 * { 
		 *      "locationId": "1246a35b-487c-45e7-9543-21b9c794c49d", 
		 *      "type": "ibeacon" // ibeacon, geofence or custom 
		 *      "longitude": "-79.45", 
		 *      "latitude": "38.16", 
		 *      "radius": "1000",
		 *      "uuid": "1246a35b-487c-45e7-9543-21b9c794c49d", 
		 *      "major": 2, 
		 *      "minor": 32                          
		 *      "dwellTime": 4
		 * } 
		 */
		
		String locationId = jObject.getString("locationId");
		String type = jObject.getString("type");
		// Both a missing and a zero dwellTime fall back to the configured default.
		int dwellTime = jObject.optInt("dwellTime", LocationPreferences.getDefaultDwellTime(context));
		if (dwellTime == 0) {
			dwellTime = LocationPreferences.getDefaultDwellTime(context);
		}
		
		if ("geofence".equals(type)) {
			float longitude = (float)jObject.getDouble("longitude");
			float latitude = (float)jObject.getDouble("latitude");
			int radius = jObject.getInt("radius");
			return new MceGeofence(locationId, latitude, longitude, radius, dwellTime);
		}
		if ("ibeacon".equals(type)) {
			float longitude = (float)jObject.getDouble("longitude");
			float latitude = (float)jObject.getDouble("latitude");
			String uuid = jObject.getString("uuid");
			int major = jObject.getInt("major");
			int minor = jObject.getInt("minor");
			return new IBeacon(locationId, uuid, major, minor, latitude, longitude, dwellTime);
		}
		if ("custom".equals(type)) {
			int radius = jObject.getInt("radius");
			JSONArray rules = jObject.getJSONArray("rules");
			List<CustomRule> rulesArray = new LinkedList<CustomRule>();
			for (int i = 0; i < rules.length(); i++) {
				JSONObject jRule = rules.getJSONObject(i);
				String attribute = jRule.getString("name");
				String operation = jRule.getString("operation");
				double value = jRule.getDouble("threshold");
				double weight = jRule.getDouble("delta");
				CustomRule rule = new CustomRule(locationId, attribute, value, operation, weight);
				rulesArray.add(rule);
			}
			return new CustomLocation(locationId, radius, dwellTime, null, rulesArray);
		}
		
		return null;
	}

	/**
	 * Register geofences relevant to the passed location values.
	 * @return radius size of current geofences
	 */
	public static int registerNearbyLocations(Context context, Location location) {
		// Search, state update and scanner toggling are all done under the geofence operations
		// lock. This keeps the stored state consistent with the geofences that
		// ensureGeofenceOperations applies.
		synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {

			if (location == null) {
				Logger.e(TAG, "registerNearbyLocations received a null location");
				return 0;
			}

			Logger.v(TAG, "registerNearbyLocations: was called with location: " + createDebugString(location));

			LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);

			// search relevant locations for the given parameters
			LocationsSearchResult searchResult = getRelevantLocations(context, location);

			LocationCursor result = searchResult.getSearchResults();

			// extract relevant locations info from the cursor
			List<LocationApi> relevantLocations = new LinkedList<LocationApi>();
			if (result.getCount() > 0) {
				do {
					LocationApi geofence = result.getLocation();
					relevantLocations.add(geofence);
				} while (result.moveToNext());
			}
			
			// add custom locations
			List<CustomLocation> customLocations = CognitiveLocationManager.reportDeviceLocation(context, location);
			for (CustomLocation loc : customLocations) {
				// Custom locations without a place id are left out of the tracked set.
				if (loc.getPlaceId() != null) {
					relevantLocations.add(loc);
				}
			}

			Logger.v(TAG, "[qamark] Relevant locations for " + location + " are: " + relevantLocations + ". search radius is " + searchResult.getResultsRadius());

			// update current location state
			locationsState.updateSearch(location, searchResult.getResultsRadius(), relevantLocations);
			LocationPreferences.setCurrentLocationsState(context, locationsState);

			// enable/disable beacons scanner according to number of iBeacons in nearby locations
			if (locationsState.getTrackedBeaconsIds().isEmpty() && IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
				Logger.v(TAG, "No iBeacons in relevant locations. Disabling bluetooth scanner");
				IBeaconsPreferences.setBluetoothScannerEnabled(context, false);
			} else if (!locationsState.getTrackedBeaconsIds().isEmpty() && !IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
				Logger.v(TAG, "Found iBeacons in relevant locations. Enabling bluetooth scanner");
				IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
				if (IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
					MceBluetoothScanner.startBluetoothScanner(context);
				}
			}

			// ensure geofence operations will do their thing (add geofence / remove geofence)
			GeofencesManager gm = GeofencesManager.getInstance(context);
			gm.ensureGeofenceOperations();

			return searchResult.getResultsRadius();
		}
	}
	
	/**
	 * Sync the locations of the given reference area from server, store them and update the
	 * currently relevant locations.
	 * 
	 * @param context
	 * @param refArea
	 * @param location
	 * @throws Exception
	 */
	public static void syncCurrentReferenceArea(Context context, ReferenceArea refArea, Location location) throws Exception {
		RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		// Syncing requires both a channel id and a user id. Otherwise the method throws, so the
		// caller sees the sync as failed.
		if (details.getChannelId() != null && details.getUserId() != null) {

			JSONObject json = generateLocationJson(context, refArea.getLocation(), refArea.getRadius(), refArea.getLastSynched());

			Logger.v(TAG, "Sending the following location json: " + json.toString());

			// execute rest api call
			String url = LocationPreferences.URL.getLocationsUrl(context);
			Logger.v(TAG, "Locations sync using url: " + url + " and payload: " + json);
			
			HttpHelper.Response response = HttpHelper.postJson(url, json.toString());
			// A body of "SUCCESS" is accepted whatever the status code. The body must still parse
			// as JSON with a "lastSynced" field, or a JSONException is thrown.
			if (response.getHttpResponseCode() == HttpURLConnection.HTTP_OK || response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED || response.getHttpResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
					|| response.getResponseMessage().equalsIgnoreCase("SUCCESS")) {

				List<LocationApi> newLocations = new LinkedList<LocationApi>();
				
				String locationsMsg = response.getResponseMessage();
				
				JSONObject jResponse = new JSONObject(locationsMsg);
				String lastSynched = jResponse.getString("lastSynced");
				Date newLastSynch = Iso8601.toDate(lastSynched);

				Logger.d(TAG, "Checking for cached data: " + refArea.getLastSynched() + ", " + newLastSynch + " (" + lastSynched + ")");
				// If the server's lastSynced equals the stored one, nothing has changed since the
				// last sync. The method returns before touching the database, and the reference
				// area is not saved again.
				if (refArea.getLastSynched() != null && refArea.getLastSynched().getTime() == newLastSynch.getTime()) {
					Logger.d(TAG, "Got cached location results. Aborting...");
					return;
				}

				LocationsDatabaseHelper dbHelper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
				
				// first delete locations
				JSONArray deletedLocations = jResponse.optJSONArray("deletedLocationIds");
				if (deletedLocations != null) {
					Logger.d(TAG, "Deleting locations: " + deletedLocations);
					for (int i = 0; i < deletedLocations.length(); i++) {
						dbHelper.deleteLocationById(deletedLocations.getString(i));
					}
				}

				JSONArray locations = jResponse.getJSONArray("locations");
				for (int i = 0; i < locations.length(); i++) {
					// A null result means an unknown "type"; such entries are skipped. Custom
					// locations go to the cognitive store instead of the geofence database, and
					// they are not added to newLocations.
					LocationApi geofence = locationFromJson(context, locations.getJSONObject(i));
					if (geofence == null) {
						continue;
					}
					
					if (geofence instanceof MceGeofence) {
						dbHelper.addGeofence((MceGeofence)geofence, LocationUtil.getLocationBounds(
								((MceGeofence)geofence).getLatitude(), ((MceGeofence)geofence).getLongitude(),	((MceGeofence)geofence).getRadius()));
					} else if (geofence instanceof IBeacon) {
						dbHelper.addIBeacon((IBeacon)geofence, LocationUtil.getLocationBounds(
								((IBeacon)geofence).getLatitude(), ((IBeacon)geofence).getLongitude(), ((IBeacon)geofence).getRadius()));
					} else {
						if (geofence instanceof CustomLocation) {
							// custom location
							CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().add((CustomLocation)geofence);
						}
						// only geofences and iBeacons are tracked as new locations
						continue;
					}

					newLocations.add(geofence);
				}
				

				// update the reference area with the new last sync
				refArea.setLastSynched(newLastSynch);

				Logger.d(TAG, "Locations received " + jResponse + " - new last synched: " + lastSynched);

				// This takes the same lock as registerNearbyLocations, so the locations state is
				// not read and written by two threads at once. The lock is reentrant, which allows
				// the nested call to registerNearbyLocations in the else branch.
				synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {

					// get current registered geofences data 
					LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
					// If there is no previous search location, location updates have never run. In
					// that case a full registration is done around the reference area's real
					// location, and updates are then started.
					if (locationsState.getLastSearchLocation() != null) {
						Logger.v(TAG, "Location updates are operational");
						List<LocationApi> newRelevantLocations = new LinkedList<LocationApi>();
						
						// get custom locations
						List<CustomLocation> customLocations = CognitiveLocationManager.reportDeviceLocation(context, location);
						for (CustomLocation loc : customLocations) {
							if (loc.getPlaceId() != null) {
								newRelevantLocations.add(loc);
							}
						}
						
						// The database is searched again when geofences or iBeacons were added, or
						// when custom locations replace the tracked set, so the nearby geofences
						// and iBeacons stay in it. It reuses the last search location and radius
						// rather than recomputing the radius.
						if (!newLocations.isEmpty() || !newRelevantLocations.isEmpty()) {
							locationsState.setUpdatedLocations(newLocations);
							
							LocationsSearchResult searchResult = findLocations(locationsState.getLastSearchLocation(), locationsState.getLastSearchRadius(), dbHelper);
							LocationCursor cursor = searchResult.getSearchResults();
							if (cursor.getCount() > 0) {
								do {
									newRelevantLocations.add(cursor.getLocation());
								} while (cursor.moveToNext());
							}
						}
						// The saved state is replaced only when something is relevant. An empty
						// result leaves the previous tracked set in place.
						if (!newRelevantLocations.isEmpty()) {
							
							Logger.v(TAG, "[qamark] Relevant locations for " + locationsState.getLastSearchLocation() + " are: " + newRelevantLocations);
							
							locationsState.updateSearch(locationsState.getLastSearchLocation(), locationsState.getLastSearchRadius(), newRelevantLocations);
							LocationPreferences.setCurrentLocationsState(context, locationsState);
						}

						// ensure geofence operations goes through...
						GeofencesManager.getInstance(context).ensureGeofenceOperations();
					} else {
						Logger.v(TAG, "Updating current geofences with new location");
						// get geofences in the vicinity of the reference area location
						registerNearbyLocations(context, refArea.getRealLocation());
						
						LocationRetrieveService.startLocationUpdates(context);
					}
				}

				// The reference area, with its new lastSynched, is saved only after a successful
				// and non-cached sync. A thrown exception leaves the stored value unchanged.
				LocationPreferences.setCurrentRefArea(context, refArea);
			}
			else {
				throw new Exception("Server call failed " + response.getHttpResponseCode() + ", "
						+ response.getResponseMessage() + " , " + response.getHttpResponseMessage());
			}
		}
		else {
			Logger.i(TAG,"Device not registered - not getting geofences");
			throw new Exception("Not Registered");
		}
	}

	/**
	 * Organises the action of increasing and decreasing locations radius in LocationsManager.
	 *
	 */
	private static class SearchRadiusIterator {

		private int currentRadius;
		private int minRadius;
		private int maxRadius;
		private int radiusLimit;

		public SearchRadiusIterator(int startingRadius, int radiusLimit) {
			currentRadius = startingRadius;
			minRadius = 0;
			maxRadius = -1;
			this.radiusLimit = radiusLimit;
		}

		/**
		 * Bisects downward toward minRadius and records the old radius as maxRadius, so a later
		 * increase searches only the gap between them. Example: min 0, current 1000 gives 500,
		 * then 250. A gap under 2 returns -1, because halving it would leave the radius unchanged
		 * and the search would loop forever.
		 */
		public int decreaseSearchRadius() {
			if (currentRadius - minRadius < 2) {
				return -1;
			}
			maxRadius = currentRadius;
			currentRadius -= (currentRadius - minRadius) / 2;
			return currentRadius;
		}

		/**
		 * Returns -1 once the reference-area limit has been reached. Before any decrease,
		 * maxRadius is -1 and the radius doubles, capped at the limit (1000, 2000, 4000, then a
		 * limit of 3000 gives 3000). After a decrease it bisects upward between minRadius and
		 * maxRadius, e.g. min 500, max 1000 gives 750.
		 */
		public int increaseSearchRadius() {
			if (currentRadius == radiusLimit) {
				return -1;
			}
			minRadius = currentRadius;
			if (maxRadius == -1) {
				currentRadius *= 2;
				if (currentRadius > radiusLimit) {
					currentRadius = radiusLimit;
				}
			} else {
				if (maxRadius - currentRadius < 2) {
					return -1;
				}
				currentRadius += (maxRadius - currentRadius) / 2;
			}

			return currentRadius;
		}
	}
	
	public static class LocationsSearchResult {
		private LocationCursor searchResults;
		private int resultsRadius;
		
		public LocationsSearchResult(LocationCursor searchResults, int resultsRadius) { 
			this.searchResults = searchResults;
			this.resultsRadius = resultsRadius;
		}
		
		public int getResultsRadius() {
			return resultsRadius;
		}
		
		public LocationCursor getSearchResults() {
			return searchResults;
		}
	}

}
