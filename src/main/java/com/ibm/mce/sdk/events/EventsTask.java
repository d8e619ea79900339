/*
 * Single shared instance that pairs the alarm listener for older Android with the job for the OS
 * job scheduler; both run the events upload.
 */
package com.ibm.mce.sdk.events;

import com.ibm.mce.sdk.task.MceSdkRepeatingTask;

/**
 * The repeating upload of stored events.
 */
public class EventsTask extends MceSdkRepeatingTask {

	private static final EventsTask INSTANCE = new EventsTask();

	private EventsTask() {
		super(new EventsAlarmListener(), new EventsJob());
	}

	public static EventsTask getInstance() {
		return INSTANCE;
	}
}
