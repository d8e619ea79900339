/*
 * Converts single beacons and sets of detected beacons to and from JSON; sets go through a
 * JSONArray with one detected-beacon object per element.
 */
package com.ibm.mce.sdk.beacons;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * iBeacons as JSON: {id, uuid, major, minor} and, for a detected beacon, rssi, txPower and the
 * first detection time. The form of the broadcasts' "com.ibm.mce.sdk.IBEACON" extra and of the
 * stored last scan.
 */
public class IBeaconsJson {

	public static JSONObject iBeaconToJSON(IBeacon iBeacon) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", iBeacon.getId());
		json.put("uuid", iBeacon.getProximityUUID());
		json.put("major", iBeacon.getMajor());
		json.put("minor", iBeacon.getMinor());
		return json;
	}

	public static JSONObject detectedIBeaconToJSON(DetectedIBeacon iBeacon) throws JSONException {
		JSONObject json = iBeaconToJSON(iBeacon);
		json.put("rssi", iBeacon.getRssi());
		json.put("txPower", iBeacon.getTxPower());
		json.put("firstDetectionTime", iBeacon.getFirstDetectionTime());
		return json;
	}

	public static DetectedIBeacon detectedIBeaconFromJSON(JSONObject json) throws JSONException {
		// The "id" written by iBeaconToJSON is not read back here. uuid, major and minor are
		// required, while a missing rssi, txPower or firstDetectionTime reads as 0.
		return new DetectedIBeacon(json.getString("uuid"), json.getInt("major"), json.getInt("minor"),
				json.optInt("rssi"), json.optInt("txPower"), json.optLong("firstDetectionTime"));
	}

	public static JSONArray iBeaconsSetToJSONArray(Set<DetectedIBeacon> iBeacons) throws JSONException {
		JSONArray array = new JSONArray();
		for (DetectedIBeacon iBeacon : iBeacons) {
			array.put(detectedIBeaconToJSON(iBeacon));
		}
		return array;
	}

	public static Set<DetectedIBeacon> iBeaconsFromJSONArray(JSONArray array) throws JSONException {
		// Because this is a HashSet, beacons that are equal under DetectedIBeacon's equals
		// collapse to one, and the array's order is not kept; one bad element makes the whole call
		// throw.
		Set<DetectedIBeacon> iBeacons = new HashSet<DetectedIBeacon>();
		for (int i = 0; i < array.length(); i++) {
			iBeacons.add(detectedIBeaconFromJSON(array.getJSONObject(i)));
		}
		return iBeacons;
	}
}
