/*
 * Plain geofence value. All fields and the string form come from MceLocation, with the class name
 * added in front here.
 */
package com.ibm.mce.sdk.location;

/**
 * A circular geofence the server sent: id, centre, radius and dwell time.
 */
public class MceGeofence extends MceLocation {

	public MceGeofence(String id, float latitude, float longitude, int radius, int dwellTime) {
		super(id, latitude, longitude, radius, dwellTime);
	}

	@Override
	public String toString() {
		return "MceGeofence" + super.toString();
	}
}
