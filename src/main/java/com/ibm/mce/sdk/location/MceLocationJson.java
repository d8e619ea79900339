/*
 * Turns any LocationApi into a JSON object with its common fields, and adds the beacon fields only
 * when the location is an IBeacon.
 */
package com.ibm.mce.sdk.location;

import com.ibm.mce.sdk.beacons.IBeacon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A watched location as JSON, the form of the broadcasts' "com.ibm.mce.sdk.GEOFENCE" extra:
 * {id, latitude, longitude, radius, dwellTime}, and uuid/major/minor for an iBeacon.
 */
public class MceLocationJson {

	public static JSONObject locationToJSON(LocationApi location) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", location.getId());
		json.put("latitude", location.getLatitude());
		json.put("longitude", location.getLongitude());
		json.put("radius", location.getRadius());
		json.put("dwellTime", location.getDwellTime());
		// Other implementations, such as geofences and custom locations, get only the five common
		// keys.
		if (location instanceof IBeacon) {
			IBeacon iBeacon = (IBeacon) location;
			json.put("uuid", iBeacon.getProximityUUID());
			json.put("major", iBeacon.getMajor());
			json.put("minor", iBeacon.getMinor());
		}
		return json;
	}
}
