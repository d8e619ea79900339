/*
 * Database access for places. It finds the most recently reported place, the places whose bounds
 * hold a point, and a place by id. It also writes the report time and deletes places that have not
 * been reported for a given time.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes places.
 */
public class PlaceClassAccess extends DatabaseHelper.ClassAccess<Place> {

	/**
	 * Shared by updateLastUpdatedTime so that only this column is rewritten.
	 */
	private static final String[] LAST_UPDATED_COLUMN = new String[] {"last_updated"};

	public PlaceClassAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}

	/**
	 * @return the place the device was last reported at, or null before the first report
	 */
	public Place getLastUpdatedPlace() {
		// Reads every place, newest report first, and keeps only the first.
		List<Place> places = getAll((String) null, null, "last_updated DESC");
		return places.isEmpty() ? null : places.get(0);
	}

	/**
	 * @return the places whose bounds hold the location
	 */
	public List<Place> getRelevantPlaces(float latitude, float longitude) {
		String lat = String.valueOf(latitude);
		String lng = String.valueOf(longitude);
		// Bounds are inclusive: with min_lat 10 and max_lat 11, a latitude of exactly 10 matches.
		// Several overlapping places may all be returned.
		return getAll("min_lat <= ? AND max_lat >= ? AND min_lng <= ? AND max_lng >= ?", new String[] {lat, lat, lng, lng}, null);
	}

	public Place getPlaceById(String id) {
		// A null id returns null without running a query.
		return id != null ? getInstance(id) : null;
	}

	public void updateLastUpdatedTime(Place place) {
		update(place, LAST_UPDATED_COLUMN);
	}

	/**
	 * Removes the places the device wasn't reported at for the given time.
	 */
	public void clearPlacesNotUpdateFor(long durationInMillis) {
		delete("last_updated < ?", new String[] {String.valueOf(System.currentTimeMillis() - durationInMillis)});
	}
}
