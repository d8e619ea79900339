/*
 * Writes places, visits and daily visits into one JSON object in a file, and reads such a file
 * back by inserting every record through the database accessors. Three nested templates convert
 * each record type to and from a JSON object. Dates are stored as epoch milliseconds, and
 * coordinates and hour durations are stored as decimal text. IO and JSON failures are logged and
 * swallowed, so neither method reports an outcome to its caller. Restore only adds rows; it does
 * not clear the tables first.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.content.Context;
import android.util.Log;

import com.ibm.mce.sdk.util.json.JsonTemplate;
import com.ibm.mce.sdk.util.json.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CognitiveLocationDbBackup {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public static final String TAG = "CognitiveBackup";
	
	/**
	 * Keys of the three top-level arrays. Restore calls getJSONArray on each key, which throws
	 * JSONException if any of the three is missing.
	 */
	public static final String PLACES = "places";
	public static final String VISITS = "visits";
	public static final String DAILY_VISITS = "dailyVisits";
	
	/**
	 * Produces {"places":[...],"visits":[...],"dailyVisits":[...]} from the rows that getAll(null)
	 * returns for each table. FileWriter replaces any existing content of the target file.
	 */
	public static void backupDatabase(Context context, File to) {
		CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
		
		try {
			JSONObject root = new JSONObject();
			
			PrintWriter out = new PrintWriter(new FileWriter(to));
			
			List<Place> places = db.getPlaceAccess().getAll(null);
			root.put(PLACES, new JsonUtil.ListTemplate<Place>().toJsonArray(places, new PlaceJsonTemplate()));
			
			List<Visit> visits = db.getVisitAccess().getAll(null);
			root.put(VISITS, new JsonUtil.ListTemplate<Visit>().toJsonArray(visits, new VisitJsonTemplate()));
			
			List<DailyVisit> dailyVisits = db.getDailyVisitAccess().getAll(null);
			root.put(DAILY_VISITS, new JsonUtil.ListTemplate<DailyVisit>().toJsonArray(dailyVisits, new DailyVisitJsonTemplate()));
			
			// The whole document goes on one line. Restore joins lines anyway, so a file split
			// across several lines also parses.
			out.println(root.toString());
			out.flush();
			out.close();
		} catch (IOException | JSONException e) {
			Log.e(TAG, "Failed to backup db", e);
		}
	}
	
	/**
	 * Reads the file line by line into one string and trims off the trailing newline before
	 * parsing it. It then inserts places, then visits, then daily visits.
	 */
	public static void restoreDatabase(Context context, File from) {
		CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
		
		try {
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new FileReader(from));
			while (reader.ready()) {
				String line = reader.readLine();
				if (line != null) {
					sb.append(line).append("\n");
				}
			}
			reader.close();
			
			String jsonSt = sb.toString().trim();
			JSONObject root = new JSONObject(jsonSt);
	
			PlaceClassAccess placeAccess = db.getPlaceAccess();
			// No transaction wraps these inserts. If, for example, the visits array fails to
			// parse, the places already added stay in the database.
			List<Place> places = new JsonUtil.ListTemplate<Place>().fromJSONArray(root.getJSONArray(PLACES), new PlaceJsonTemplate());
			for (Place entry : places) {
				placeAccess.add(entry);
			}
			
			VisitClassAccess visitAccess = db.getVisitAccess();
			List<Visit> visits = new JsonUtil.ListTemplate<Visit>().fromJSONArray(root.getJSONArray(VISITS), new VisitJsonTemplate());
			for (Visit entry : visits) {
				visitAccess.add(entry);
			}
			
			DailyVisitClassAccess dayVisitAccess = db.getDailyVisitAccess();
			List<DailyVisit> dayVisits = new JsonUtil.ListTemplate<DailyVisit>().fromJSONArray(root.getJSONArray(DAILY_VISITS), new DailyVisitJsonTemplate());
			for (DailyVisit entry : dayVisits) {
				dayVisitAccess.add(entry);
			}
		} catch (IOException | JSONException e) {
			Log.e(TAG, "Failed to restore db", e);
		}
	}
	
	/**
	 * Each coordinate is written as String.valueOf text and parsed back with Float.parseFloat, and
	 * lastUpdated is written as epoch milliseconds. fromJSON rebuilds the Place with the same
	 * constructor argument order used by the manager.
	 */
	static class PlaceJsonTemplate implements JsonTemplate<Place> {
		
		public static final String ID = "id";
		public static final String CENTER_LAT = "centerLat";
		public static final String CENTER_LNG = "centerLng"; 
		public static final String MIN_LAT = "minLat"; 
		public static final String MIN_LNG = "minLng"; 
		public static final String MAX_LAT = "maxLat"; 
		public static final String MAX_LNG = "maxLng"; 
		public static final String LAST_UPDATED = "lastUpdated";
		
		@Override
		public JSONObject toJSON(Place place) throws JSONException {
			JSONObject root = new JSONObject();
			
			root.put(ID, place.getId());
			root.put(CENTER_LAT, String.valueOf(place.getCenterLatitude()));
			root.put(CENTER_LNG, String.valueOf(place.getCenterLongitude()));
			root.put(MIN_LAT, String.valueOf(place.getMinLatitude()));
			root.put(MIN_LNG, String.valueOf(place.getMinLongitude()));
			root.put(MAX_LAT, String.valueOf(place.getMaxLatitude()));
			root.put(MAX_LNG, String.valueOf(place.getMaxLongitude()));
			root.put(LAST_UPDATED, place.getLastUpdated().getTime());
			
			return root;
		}

		@Override
		public Place fromJSON(JSONObject root) throws JSONException {
			String id = root.getString(ID);
			float centerLat = Float.parseFloat(root.getString(CENTER_LAT));
			float centerLng = Float.parseFloat(root.getString(CENTER_LNG));
			float minLat = Float.parseFloat(root.getString(MIN_LAT));
			float minLng = Float.parseFloat(root.getString(MIN_LNG));
			float maxLat = Float.parseFloat(root.getString(MAX_LAT));
			float maxLng = Float.parseFloat(root.getString(MAX_LNG));
			Date lastUpdated = new Date(root.getLong(LAST_UPDATED));
			return new Place(id, centerLat, centerLng, minLat, minLng, maxLat, maxLng, lastUpdated);
		}
		
	}
	
	/**
	 * A visit carries either departureDate or a duration in hours, never both. On read, the
	 * presence of departureDate decides which one is restored.
	 */
	static class VisitJsonTemplate implements JsonTemplate<Visit> {
		
		public static final String PLACE_ID = "placeId";
		public static final String ARRIVAL_DATE = "arrivalDate";
		public static final String DEPARTURE_DATE = "departureDate";
		public static final String DURATION = "duration";
		
		@Override
		public JSONObject toJSON(Visit visit) throws JSONException {
			JSONObject root = new JSONObject();
			
			root.put(PLACE_ID, visit.getPlaceId());
			root.put(ARRIVAL_DATE, visit.getArrivalDate().getTime());
			if (visit.getDepartureDate() != null) {
				root.put(DEPARTURE_DATE, visit.getDepartureDate().getTime());
			} else {
				// A visit with no departure date keeps its running duration as text instead.
				root.put(DURATION, String.valueOf(visit.getDurationInHours()));
			}
			
			return root;
		}

		@Override
		public Visit fromJSON(JSONObject root) throws JSONException {
			String placeId = root.getString(PLACE_ID);
			Date arrivalDate = new Date(root.getLong(ARRIVAL_DATE));
			// Checking has() first matters, because getLong would throw JSONException for a key
			// that is absent.
			Date departureDate = root.has(DEPARTURE_DATE) ? new Date(root.getLong(DEPARTURE_DATE)) : null;
			
			Visit visit = new Visit(placeId, arrivalDate);
			
			if (departureDate != null) {
				visit.setDepartureDate(departureDate);
			} else {
				visit.setDurationInHours(Float.parseFloat(root.getString(DURATION)));
			}
			
			return visit;
		}
		
	}
	
	/**
	 * Every daily visit always carries all three fields: place id, start time in milliseconds, and
	 * duration in hours as text.
	 */
	static class DailyVisitJsonTemplate implements JsonTemplate<DailyVisit> {
		
		public static final String PLACE_ID = "placeId";
		public static final String VISIT_START_TIME = "visitStartTime";
		public static final String DURATION = "duration";
		
		@Override
		public JSONObject toJSON(DailyVisit dailyVisit) throws JSONException {
			JSONObject root = new JSONObject();
			
			root.put(PLACE_ID, dailyVisit.getPlaceId());
			root.put(VISIT_START_TIME, dailyVisit.getVisitStartTime().getTime());
			root.put(DURATION, String.valueOf(dailyVisit.getDurationInHours()));
			
			return root;
		}

		@Override
		public DailyVisit fromJSON(JSONObject root) throws JSONException {
			String placeId = root.getString(PLACE_ID);
			Date visitStartTime = new Date(root.getLong(VISIT_START_TIME));
			
			DailyVisit visit = new DailyVisit(placeId, visitStartTime);
			visit.setDurationInHours(Float.parseFloat(root.getString(DURATION)));
			
			return visit;
		}
		
	}
}
