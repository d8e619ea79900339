/*
 * Common read-only view of a watched location, which MceLocationJson serializes and CustomLocation
 * implements.
 */
package com.ibm.mce.sdk.location;

/**
 * A location the SDK watches (a geofence or an iBeacon): its id, centre, radius in metres, and
 * how long the device must stay inside before it counts as dwelling (milliseconds).
 */
public interface LocationApi {

	public String getId();

	public float getLatitude();

	public float getLongitude();

	public int getRadius();

	public int getDwellTime();
}
