/*
 * Database access for visits, each matched by place and arrival time in milliseconds. It rewrites
 * a visit's hours, or its departure and hours. It also finds the latest visit, measures how old
 * the oldest kept visit is, and deletes visits past a cutoff.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.db.Database.TableTemplate;
import com.ibm.mce.sdk.util.db.DatabaseHelper;

import java.util.List;

/**
 * Reads and writes visits; a visit is found by its place and arrival time.
 */
public class VisitClassAccess extends DatabaseHelper.ClassAccess<Visit> {

	private static final String VISIT_SELECTION = "place_id = ? AND arrival_date = ?";

	public VisitClassAccess(DatabaseHelper dbHelper, TableTemplate template) {
		super(dbHelper, template);
	}

	/**
	 * Builds the two arguments for VISIT_SELECTION; the visit's arrival date must not be null.
	 */
	private static String[] visitArgs(Visit visit) {
		return new String[] {visit.getPlaceId(), String.valueOf(visit.getArrivalDate().getTime())};
	}

	public void updateDurationInHours(Visit visit) {
		update(visit, new String[] {"hours"}, VISIT_SELECTION, visitArgs(visit));
	}

	public void updateDepartureDate(Visit visit) {
		update(visit, new String[] {"departure_date", "hours"}, VISIT_SELECTION, visitArgs(visit));
	}

	/**
	 * @return the latest visit, or null before the first one
	 */
	public Visit getCurrentVisit() {
		// Reads every visit, latest arrival first, and keeps only the first.
		List<Visit> visits = getAll((String) null, null, "arrival_date DESC");
		return visits.isEmpty() ? null : visits.get(0);
	}

	/**
	 * @return the time since the first kept visit began, 0 without visits
	 */
	public long getDataAge() {
		// MIN over an empty table gives no value, which the next check turns into 0.
		Number first = getNumericResult("MIN", "arrival_date", (String) null, null);
		if (first == null || first.longValue() == 0) {
			return 0;
		}
		// For example, a first arrival three days ago gives about 259,200,000 ms.
		return System.currentTimeMillis() - first.longValue();
	}

	public void clearVisitsOlderThan(long durationInMillis) {
		delete("arrival_date < ?", new String[] {String.valueOf(System.currentTimeMillis() - durationInMillis)});
	}
}
