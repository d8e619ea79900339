/*
 * Stores one place row: its id, center, bounding square and time of the last report. Only
 * lastUpdated can change after construction. Equality and hashing use the id alone, so two objects
 * read at different times for the same place are equal and collapse to one entry in a set or as a
 * map key.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DateTypeTemplate;

import java.util.Date;

/**
 * A place the device stays at: a square around the first location seen there (its bounds), and
 * when the device was last reported there. Its id is "latitude,longitude" of that location.
 */
@Database.Table(name = "place")
public class Place {

	@Database.Column(name = "id", id = true)
	private String id;

	/**
	 * Coordinates are floats, which keep about seven significant digits, so a latitude with two
	 * integer digits keeps about five decimals.
	 */
	@Database.Column(name = "center_lat")
	private float centerLatitude;

	@Database.Column(name = "center_lng")
	private float centerLongitude;

	/**
	 * The minimum-corner columns are indexed to serve the bounds lookup in
	 * PlaceClassAccess.getRelevantPlaces.
	 */
	@Database.Column(name = "min_lat", index = Database.Column.ASC_INDEX)
	private float minLatitude;

	@Database.Column(name = "min_lng", index = Database.Column.ASC_INDEX)
	private float minLongitude;

	@Database.Column(name = "max_lat")
	private float maxLatitude;

	@Database.Column(name = "max_lng")
	private float maxLongitude;

	@Database.Column(name = "last_updated", typeTemplate = DateTypeTemplate.class)
	private Date lastUpdated;

	public Place() {
	}

	/**
	 * The bounds are taken as given; nothing here checks that the minimums are below the maximums
	 * or that the center lies inside them.
	 */
	public Place(String id, float centerLatitude, float centerLongitude, float minLatitude, float minLongitude,
			float maxLatitude, float maxLongitude, Date lastUpdated) {
		this.id = id;
		this.centerLatitude = centerLatitude;
		this.centerLongitude = centerLongitude;
		this.minLatitude = minLatitude;
		this.minLongitude = minLongitude;
		this.maxLatitude = maxLatitude;
		this.maxLongitude = maxLongitude;
		this.lastUpdated = lastUpdated;
	}

	public String getId() {
		return id;
	}

	public float getCenterLatitude() {
		return centerLatitude;
	}

	public float getCenterLongitude() {
		return centerLongitude;
	}

	public float getMinLatitude() {
		return minLatitude;
	}

	public float getMinLongitude() {
		return minLongitude;
	}

	public float getMaxLatitude() {
		return maxLatitude;
	}

	public float getMaxLongitude() {
		return maxLongitude;
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}

	/**
	 * Changes only this object; PlaceClassAccess.updateLastUpdatedTime writes the new time to the
	 * database.
	 */
	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Compares ids only; the coordinates and lastUpdated are ignored.
		return id.equals(((Place) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "Place{id='" + id + "', center=[" + centerLatitude + ", " + centerLongitude + "], lastUpdated="
				+ Iso8601.toString(lastUpdated) + "}";
	}
}
