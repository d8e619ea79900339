/*
 * Stores per-day stay rows. The constructor fixes the day from the start time, and updateDuration
 * sets the hours from that start to a later time. DailyDateIterator yields the further midnights
 * that a longer stay crosses. Every day boundary comes from getDailyDate and so follows the
 * device's default time zone.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.text.format.DateUtils;

import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DateTypeTemplate;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The time spent at a place on one day: the day (local midnight), when the stay that day began,
 * and its length in hours. A stay over midnight is split into one daily visit per day.
 */
@Database.Table(name = "daily_visit")
public class DailyVisit {

	/**
	 * Indexed because daily visits are selected by place.
	 */
	@Database.Column(name = "place_id", index = Database.Column.ASC_INDEX)
	private String placeId;

	@Database.Column(name = "visit_date", typeTemplate = DateTypeTemplate.class)
	private Date visitDate;

	@Database.Column(name = "visit_start_time", typeTemplate = DateTypeTemplate.class)
	private Date visitStartTime;

	@Database.Column(name = "hours")
	private float durationInHours;

	public DailyVisit() {
	}

	/**
	 * The duration starts at 0 and stays there until updateDuration or setDurationInHours is
	 * called.
	 */
	public DailyVisit(String placeId, Date visitStartTime) {
		this.placeId = placeId;
		this.visitStartTime = visitStartTime;
		this.visitDate = getDailyDate(visitStartTime);
		this.durationInHours = 0;
	}

	/**
	 * @return local midnight at the start of the date's day
	 */
	public static Date getDailyDate(Date date) {
		// Calendar.getInstance uses the default time zone, so the same instant can fall on
		// different days on devices in different zones.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * The midnights after a day up to and including a later day.
	 */
	public static class DailyDateIterator implements Iterator<Date> {

		private final Calendar next;
		private final Date last;

		/**
		 * The first value is the midnight after from's day, so from's own day is never returned.
		 * For example, from 22:00 on day D to 03:00 on day D+2 yields the midnights of D+1 and
		 * D+2.
		 */
		public DailyDateIterator(Date from, Date to) {
			next = Calendar.getInstance();
			next.setTime(getDailyDate(from));
			next.add(Calendar.DAY_OF_MONTH, 1);
			last = getDailyDate(to);
		}

		@Override
		public boolean hasNext() {
			// The last day is included. When to falls on from's day or earlier, there is nothing
			// to iterate.
			return !next.getTime().after(last);
		}

		@Override
		public Date next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			Date date = next.getTime();
			next.add(Calendar.DAY_OF_MONTH, 1);
			return date;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	public String getPlaceId() {
		return placeId;
	}

	public Date getVisitDate() {
		return visitDate;
	}

	public Date getVisitStartTime() {
		return visitStartTime;
	}

	public float getDurationInHours() {
		return durationInHours;
	}

	public void setDurationInHours(float durationInHours) {
		this.durationInHours = durationInHours;
	}

	/**
	 * Sets the length of the day's stay to end at the given time.
	 */
	public void updateDuration(long endTime) {
		// The milliseconds from the stay's start to endTime are divided by one hour. For example,
		// a start at 09:00 and an end at 10:30 give 5,400,000 / 3,600,000 = 1.5 hours. An end
		// before the start gives a negative value.
		this.durationInHours = ((float) (endTime - visitStartTime.getTime()) / DateUtils.HOUR_IN_MILLIS);
	}

	@Override
	public String toString() {
		return "DailyVisit{placeId='" + placeId + "', visitDate=" + Iso8601.toString(visitDate) + ", visitStartTime="
				+ Iso8601.toString(visitStartTime) + ", durationInHours=" + durationInHours + "}";
	}
}
