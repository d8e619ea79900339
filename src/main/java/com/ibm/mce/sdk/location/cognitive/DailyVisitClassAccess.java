/*
 * Database access for daily visits. It rewrites the hours of one place-and-day row, finds the
 * latest day for a place, and deletes days older than a cutoff.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes daily visits; a daily visit is found by its place and day.
 */
public class DailyVisitClassAccess extends DatabaseHelper.ClassAccess<DailyVisit> {

	public DailyVisitClassAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}

	public void updateDailyVisitDuration(DailyVisit dailyVisit) {
		// Only the hours column is written. The row is matched by place and by the day's midnight
		// in milliseconds.
		update(dailyVisit, new String[] {"hours"}, "place_id = ? AND visit_date = ?",
				new String[] {dailyVisit.getPlaceId(), String.valueOf(dailyVisit.getVisitDate().getTime())});
	}

	/**
	 * @return the place's latest daily visit, or null when it has none
	 */
	public DailyVisit getLastDailyVisit(String placeId) {
		// Every row of the place is read, newest day first, and only the first one is kept.
		List<DailyVisit> visits = getAll("place_id = ?", new String[] {placeId}, "visit_date DESC");
		return visits.isEmpty() ? null : visits.get(0);
	}

	public void clearVisitsOlderThan(long durationInMillis) {
		// The cutoff is now minus the given length. For example, seven days deletes every row
		// whose day began more than 604,800,000 ms ago.
		delete("visit_date < ?", new String[] {String.valueOf(System.currentTimeMillis() - durationInMillis)});
	}
}
