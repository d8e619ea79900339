/*
 * Starts location updates through the SDK's location service and turns a configured priority name
 * into a LocationRequest priority constant.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.ibm.mce.sdk.location.LocationRetrieveService;

/**
 * Location updates for the SDK's location features.
 */
public class LocationBroadcastReceiver {

	/**
	 * Starts the location updates (geofence and beacon search around the device).
	 */
	public static void startLocationUpdates(Context context) {
		LocationRetrieveService.startLocationUpdates(context);
	}

	/**
	 * @param priority the configuration's name: "high_accuracy", "balanced_power_accuracy",
	 *        "low_power" or "no_power" (any case)
	 * @return the LocationRequest priority, -1 for an unknown name (the default applies)
	 */
	public static int getLocationPriority(String priority) {
		if (priority == null) {
			return -1;
		}
		// Trimming and lowercasing make the match ignore case and surrounding spaces, and each
		// name is accepted with or without a priority_ prefix. For example, " PRIORITY_Low_Power "
		// becomes priority_low_power and maps to PRIORITY_LOW_POWER.
		switch (priority.trim().toLowerCase()) {
			case "high_accuracy":
			case "priority_high_accuracy":
				return LocationRequest.PRIORITY_HIGH_ACCURACY;
			case "balanced_power_accuracy":
			case "priority_balanced_power_accuracy":
				return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
			case "low_power":
			case "priority_low_power":
				return LocationRequest.PRIORITY_LOW_POWER;
			case "no_power":
			case "priority_no_power":
				return LocationRequest.PRIORITY_NO_POWER;
			default:
				return -1;
		}
	}
}
