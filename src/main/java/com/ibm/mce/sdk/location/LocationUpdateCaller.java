/*
 * Receives the location update alarm and only starts location updates through
 * LocationRetrieveService; the intent's contents are never read.
 */
package com.ibm.mce.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Before Android 5: the alarm that asks for the next location update lands here.
 */
public class LocationUpdateCaller extends BroadcastReceiver {

	private static final String TAG = "LocationUpdateCaller";

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d(TAG, "Location update alarm - requesting location updates");
		LocationRetrieveService.startLocationUpdates(context);
	}
}
