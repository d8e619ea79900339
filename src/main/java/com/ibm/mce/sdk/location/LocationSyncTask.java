/*
 * Single shared instance that pairs the sync alarm listener for older Android with the sync job
 * for the OS job scheduler.
 */
package com.ibm.mce.sdk.location;

import com.ibm.mce.sdk.task.MceSdkRepeatingTask;

/**
 * The repeating synchronisation of the geofences and beacons around the device with the server.
 */
public class LocationSyncTask extends MceSdkRepeatingTask {

	private static final LocationSyncTask INSTANCE = new LocationSyncTask();

	private LocationSyncTask() {
		super(new LocationSyncAlarmListener(), new LocationSyncJob());
	}

	public static LocationSyncTask getInstance() {
		return INSTANCE;
	}
}
