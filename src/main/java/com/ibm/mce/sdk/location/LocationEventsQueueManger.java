/*
 * Queue manager for location events. Its queue is one lazily created TasksQueue backed by the
 * location events table and shared by every manager instance.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;

import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.queue.TasksQueue;

/**
 * Runs the queued location (geofence and beacon) events, one at a time, in order.
 */
public class LocationEventsQueueManger extends QueueManger {

	private static TasksQueue locationEventsQueueInstance;

	public LocationEventsQueueManger(Context context) {
		super(context, getLocationEventsQueue(context));
	}

	/**
	 * Synchronized, so concurrent first calls still create only one queue; the context of the
	 * first call is the one used.
	 */
	public static final synchronized TasksQueue getLocationEventsQueue(Context context) {
		if (locationEventsQueueInstance == null) {
			locationEventsQueueInstance = new TasksQueue(context, LocationEventsTasksTable.TABLE_NAME);
		}
		return locationEventsQueueInstance;
	}
}
