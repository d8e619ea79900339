/*
 * Records each reported device location as place, visit and daily-visit rows in the SQLite
 * database declared by the annotation. Once visit data is more than a day old, it runs stored SQL
 * operations that score places, and lets custom locations move to new places. reportDeviceLocation
 * drives the flow: it seeds default operations (restoring a backup if one exists), purges expired
 * data, then resolves the location to a place inside a transaction. Within that transaction it
 * extends or closes the current visit and its per-day records, and afterwards it analyzes the
 * data. The backup file lives in the app cache directory.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.location.LocationUtil;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.db.Database;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Defines the location related API and actions.
 */
@Database(
		name = "cognitive_location.sqlite",
		resultRows = {
			OperationResult.class
		}, 
		tables = {
			Place.class,
			Visit.class,
			DailyVisit.class,
			Operation.class,
			CustomRule.class,
			CustomLocation.class
		}
	)
public class CognitiveLocationManager {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String TAG = "CognitiveLocationManager";
	// Half-width used to derive the bounding box of a newly created place.
	private static final int PLACE_RADIUS = 1000; // meters
	// One day in milliseconds, 86,400,000. Visit data must be older than this before any analysis
	// runs.
	private static final long MIN_DATA_AGE = 24l * 60 * 60 * 1000;
	
	// Writes the backup to the same file that initOperations restores from.
	public static void backupDb(Context context) {
		CognitiveLocationDbBackup.backupDatabase(context, getDbBackupFile(context));
	}
	
	public static List<CustomLocation> getActiveCustomLocations(Context context) {
		CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
		return db.getCustomLocationAccess().getActiveCustomLocations();
	}

	// Returns the custom locations whose place changed during this report. It returns an empty
	// list when there are no custom locations, when recording fails, or when the data is at most a
	// day old.
	public static List<CustomLocation> reportDeviceLocation(Context context, Location location) {
		CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
		
		List<CustomLocation> allLocations = db.getCustomLocationAccess().getAll(null);
		// With no custom locations, nothing is written at all: no operations are seeded, no purge
		// runs and no place or visit is recorded.
		if (allLocations.isEmpty()) {
			Logger.d(TAG, "No custom locations found - skipping visit data analysis");
			return allLocations;
		}
		
		Date now = new Date();
		Logger.d(TAG, "Found custom locations - analyzing visit data " + Iso8601.toPrintableString(now) + " (" + now.getTime() + ")");
		
		// Seeding, and any backup restore it triggers, runs before clearOldData, so restored rows
		// past the thirty-day window are purged in the same call.
		initOperations(context);
		
		VisitClassAccess visitAccess = db.getVisitAccess();
		
		db.clearOldData(); // Remove old data (days not visited for about a month/ visits older than about a month) 
		
		PlaceClassAccess placeAccess = db.getPlaceAccess();
		
		// Report the new location
		db.beginTransaction();
		// All place, visit and daily-visit writes below commit together or not at all.
		try {
			DailyVisitClassAccess dailyVisitAccess = db.getDailyVisitAccess();
			
			Date today = DailyVisit.getDailyDate(now);
			
			// This read must happen before getPlace, because getPlace stamps the resolved place
			// with now, which would make it the last updated place.
			Place lastUpdatedPlace = placeAccess.getLastUpdatedPlace(); // fetch last updated place before update
			final Place place = getPlace(location, placeAccess, now);
			final Visit lastVisit = getLastVisit(visitAccess);
			
			Logger.d(TAG, "Location update status - last place: " + lastUpdatedPlace + ",\ncurrent place: " + place + ",\nlast visit: " + lastVisit);
			
			if (place.equals(lastUpdatedPlace)) { // did the user stay in the same place
				DailyVisit lastDailyVisit = getLastDailyVisit(place.getId(), dailyVisitAccess);
				
				lastVisit.updateDuration(now.getTime());
				visitAccess.updateDurationInHours(lastVisit);
				
				// Both values are daily dates, so equal milliseconds mean the last daily record
				// belongs to today.
				if (lastDailyVisit.getVisitDate().getTime() == today.getTime()) { // same place same day
					lastDailyVisit.updateDuration(now.getTime());
					
					if (lastDailyVisit.getDurationInHours() < 0) {
						Logger.d(TAG, "DVDH_NEG: same place, same daily date");
					}
				} else {
					// For each date the iterator yields, the running daily record is closed at
					// that date and a fresh record for the same place starts there. For example,
					// if one date D is yielded, the result is one row covering start to D and one
					// covering D to now.
					for (DailyVisit.DailyDateIterator it = new DailyVisit.DailyDateIterator(lastDailyVisit.getVisitDate(), today); it.hasNext();) { // create the missing days
						Date next = it.next(); // same place, new day, update the first day
						
						lastDailyVisit.updateDuration(next.getTime());
						dailyVisitAccess.updateDailyVisitDuration(lastDailyVisit);
						
						Logger.d(TAG, "DDFill: " + Iso8601.toString(lastDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(next));
						
						if (lastDailyVisit.getDurationInHours() < 0) {
							Logger.d(TAG, "DVDH_NEG: same place, new daily date, last day visit");
						}
						
						lastDailyVisit = new DailyVisit(place.getId(), next);
						dailyVisitAccess.add(lastDailyVisit); // add new day
					}
					
					lastDailyVisit.updateDuration(now.getTime());
					
					Logger.d(TAG, "DDFill: " + Iso8601.toString(lastDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(now));
					
					if (lastDailyVisit.getDurationInHours() < 0) {
						Logger.d(TAG, "DVDH_NEG: same place, new daily date, new day visit");
					}
				}
				
				dailyVisitAccess.updateDailyVisitDuration(lastDailyVisit);
			} else { // user moved to a new place
				// Without a previously updated place there is no earlier visit to close, so only
				// the new visit and daily record are added.
				if (lastUpdatedPlace != null) { // close the visit at the previous place
					lastVisit.setDepartureDate(now);
					visitAccess.updateDepartureDate(lastVisit);
					
					DailyVisit lastDailyVisit = getLastDailyVisit(lastUpdatedPlace.getId(), dailyVisitAccess);

					if (lastDailyVisit.getVisitDate().getTime() == today.getTime()) { // same day
						lastDailyVisit.updateDuration(now.getTime());
						
						if (lastDailyVisit.getDurationInHours() < 0) {
							Logger.d(TAG, "DVDH_NEG: new place, last place day visit");
						}
						
						dailyVisitAccess.update(lastDailyVisit);
					} else {
						for (DailyVisit.DailyDateIterator it = new DailyVisit.DailyDateIterator(lastDailyVisit.getVisitDate(), today); it.hasNext();) { // new day
							Date next = it.next(); // update the first day
							
							lastDailyVisit.updateDuration(next.getTime());
							dailyVisitAccess.updateDailyVisitDuration(lastDailyVisit);
							
							Logger.d(TAG, "DDFill: " + Iso8601.toString(lastDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(next));
							
							if (lastDailyVisit.getDurationInHours() < 0) {
								Logger.d(TAG, "DVDH_NEG: last place, new daily date, last day visit");
							}
							
							lastDailyVisit = new DailyVisit(lastUpdatedPlace.getId(), next);
							dailyVisitAccess.add(lastDailyVisit); // add new day
						}
						
						lastDailyVisit.updateDuration(now.getTime());
						
						Logger.d(TAG, "DDFill: " + Iso8601.toString(lastDailyVisit.getVisitStartTime()) + " to " + Iso8601.toString(now));
						
						if (lastDailyVisit.getDurationInHours() < 0) {
							Logger.d(TAG, "DVDH_NEG: last place, new daily date, new day visit");
						}
						
						dailyVisitAccess.updateDailyVisitDuration(lastDailyVisit);
					}
				}
				
				// Both the new visit and the new daily record start at now for the place just
				// resolved.
				visitAccess.add(new Visit(place.getId(), now)); // add new visit
				dailyVisitAccess.add(new DailyVisit(place.getId(), now)); // add new day
			}
			
			// Reached only if every step succeeded. On any Throwable the transaction ends
			// uncommitted and an empty list is returned, and endTransaction in finally runs on
			// both paths.
			db.setTransactionSuccessful();
		} catch (Throwable t) {
			Logger.e(TAG, "Location report failed", t);
			return new LinkedList<CustomLocation>();
		} finally {
			db.endTransaction();
		}
		
		// The age check runs after the commit, so a report can trigger analysis as soon as the
		// stored visits span more than a day.
		long age = visitAccess.getDataAge();
		
		if (age > MIN_DATA_AGE) {
			Logger.d(TAG, "Data age is ok " + age);
			return processCognitiveLocationData(db);	
		} else {
			Logger.d(TAG, "Data age is to small for analysis " + age);
			return new LinkedList<CustomLocation>();
		}
	}
	
	// Feeds every place's operation results into each custom location. Only locations whose
	// finishUpdate returns true are saved, given their Place object, and returned; the others are
	// just logged.
	private static List<CustomLocation> processCognitiveLocationData(CognitiveLocationDatabaseHelper db) {
		PlaceClassAccess placeAccess = db.getPlaceAccess();
		
		PlaceOperationsResult results = performOperations(db);
		
		CustomLocationClassAccess customLocAccess = db.getCustomLocationAccess();
		List<CustomLocation> allCustomLocations = customLocAccess.getAll(null);
		List<CustomLocation> updated = new LinkedList<>();
		for (CustomLocation cloc : allCustomLocations) {
			for (String placeId : results.getPlaceIds()) {
				cloc.updatePlaceScore(placeId, results.getPlaceOperationsResults(placeId));
			}
			if (cloc.finishUpdate()) {
				customLocAccess.update(cloc);
				Place place = placeAccess.getPlaceById(cloc.getPlaceId());
				cloc.setPlace(place);
				updated.add(cloc);
				Logger.d(TAG, "Updated custom location: " + cloc + " to place: " + place);
			} else {
				Place place = placeAccess.getPlaceById(cloc.getPlaceId());
				Logger.d(TAG, "Keeping custom location: " + cloc + " to place: " + place);
			}
		}
		
		return updated;
	}
	
	// The divisor defaults to 1 and comes from the operation's divisor SQL when one is set.
	// Operations whose divisor is zero or negative are skipped entirely, which avoids dividing by
	// zero. For example, a place seen on 6 distinct days out of 10 gives dailyProportion 6 / 10 =
	// 0.6.
	public static PlaceOperationsResult performOperations(CognitiveLocationDatabaseHelper db) {
		PlaceOperationsResult results = new PlaceOperationsResult();
		
		OperationDataAccess opDataAccess = db.getOperationAccess();
		OperationResult.Access opDataResultAccess = db.getOperationResultAccess();
		
		List<Operation> operations = opDataAccess.getAll(null);
		for (Operation implementation : operations) {
			Number divisorValue = 1;
			if (implementation.getDivisorSql() != null) {
				String divisorQuery = implementation.getDivisorSql();
				
				divisorValue = db.getNumericResult(divisorQuery, null);
			}
			
			Logger.d(TAG, "divisor value for " + implementation.getName() + " is " + divisorValue);
			
			if (divisorValue.doubleValue() > 0) {
				String opQuery = implementation.getMapReduceSql();
				
				List<OperationResult> opDataResults = opDataResultAccess.getResults(opQuery, null);
				for (OperationResult opDataResult : opDataResults) {
					Logger.d(TAG, "Operation result: " + opDataResult);
					results.reportOperationResult(opDataResult.getPlaceId(), implementation.getName(), opDataResult.getValue().doubleValue() / divisorValue.doubleValue());
				}
			}
		}
		
		return results;
	}
	
	// With no nearby places, creates one whose id is the "lat,lng" text of the double coordinates
	// and whose bounds extend PLACE_RADIUS around it. With one nearby place, it uses that place.
	// With several, it picks the place whose centre is closest. The chosen existing place gets
	// lastUpdated set to now.
	private static Place getPlace(Location location, PlaceClassAccess placeAccess, Date now) {
		Place place; // find close related places
		
		List<Place> closePlaces = placeAccess.getRelevantPlaces((float)location.getLatitude(), (float)location.getLongitude());
		if (closePlaces == null || closePlaces.isEmpty()) { // no close places -> new place
			String placeId = location.getLatitude() + "," + location.getLongitude();
			LocationUtil.LocationBounds bounds = LocationUtil.getLocationBounds((float)location.getLatitude(), (float)location.getLongitude(), PLACE_RADIUS);
			place = new Place(placeId, (float)location.getLatitude(), (float)location.getLongitude(), 
					bounds.getMinLatitude(), bounds.getMinLongitude(), bounds.getMaxLatitude(), bounds.getMaxLongitude(), now);
			
			placeAccess.add(place);
			
			Logger.d(TAG, "Added new place: " + place + " from location " + location);
		} else { // close place -> select the most relevant place
			if (closePlaces.size() == 1) {
				place = closePlaces.get(0);
			} else {
				place = null;
				// Starting at Float.MAX_VALUE makes the first finite distance win. On ties the
				// earlier place is kept, because the comparison is strict.
				float minDistance = Float.MAX_VALUE;
				
				for (Place cp : closePlaces) {
					Location plLoc = new Location("");
					plLoc.setLatitude(cp.getCenterLatitude());
					plLoc.setLongitude(cp.getCenterLongitude());
					
					float distance = plLoc.distanceTo(location);
					
					if (distance < minDistance) {
						minDistance = distance;
						place = cp; // get place with the shortest distance to the initial location
					}
				}
			}
			
			place.setLastUpdated(now);
			placeAccess.updateLastUpdatedTime(place);
			
			Logger.d(TAG, "Updated closest place: " + place + " from location " + location);
		}
		
		return place;
	}
	
	private static Visit getLastVisit(VisitClassAccess visitAccess) {
		return visitAccess.getCurrentVisit();
	}
	
	private static DailyVisit getLastDailyVisit(String placeId, DailyVisitClassAccess dvAccess) {
		return dvAccess.getLastDailyVisit(placeId);
	}
	
	// Runs only while the operation table is empty. It seeds the three default operations and then
	// restores the backup file if it exists, so a restore can happen only into a database with no
	// operations.
	private static void initOperations(Context context) {
		CognitiveLocationDatabaseHelper db = CognitiveLocationDatabaseHelper.getInstance(context);
		OperationDataAccess opDataAccess = db.getOperationAccess();
		
		List<Operation> ops = opDataAccess.getAll(null);
		
		if (ops.isEmpty()) {
			Operation dailyProportion = new Operation("dailyProportion", "SELECT place_id, COUNT(DISTINCT visit_date) AS value FROM daily_visit GROUP BY place_id", "SELECT COUNT(DISTINCT visit_date) FROM daily_visit");
			
			opDataAccess.add(dailyProportion);
			
			Operation hourlyProportion = new Operation("hourlyProportion", "SELECT place_id, SUM(hours) AS value FROM daily_visit GROUP BY place_id", "SELECT SUM(hours) FROM daily_visit");
			
			opDataAccess.add(hourlyProportion);
			
			// Takes the largest hours value per arrival date and place and averages those per
			// place. With a null divisor, performOperations divides by 1, so the raw average is
			// reported.
			Operation longestStay = new Operation("consecutiveHours", "SELECT place_id, AVG(max_hours) AS value FROM (SELECT MAX(hours) AS max_hours, place_id FROM visit GROUP BY arrival_date, place_id) AS tbl GROUP BY place_id", null);
			
			opDataAccess.add(longestStay);
			
			// try restoring saved db
			
			File backupFile = getDbBackupFile(context);
			if (backupFile.exists()) {
				CognitiveLocationDbBackup.restoreDatabase(context, backupFile);
			}
		}
	}
	
	// Backups sit in the app cache directory under a fixed name shared by backupDb and
	// initOperations.
	public static File getDbBackupFile(Context context) {
		return new File(context.getCacheDir(), "cognitive_db_bck.txt");
	}
}
