/*
 * Builds location events (enter, exit or dwell for geofence, ibeacon or custom locations), sends
 * them through EventsManager and, when a send succeeds, broadcasts them as SEND_EVENTS feedback.
 * If the first attempt in sendLocationEvent fails, the event's fields are queued as string extras
 * in a LocationEventsQueueManger. The QueueAlarmListener base later calls onQueueTrigger, which
 * rebuilds the event from those extras, keeping its original timestamp, and retries.
 * GeofenceUbBackOff and scheduleAlarms set when those retries fire.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Location helper class to generate and send location triggered events
 *
 */
public class LocationEventsIntentService extends QueueAlarmListener {

    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Sample Vendor" + "\n" +
            "5725E28, 5725S01, 5725I03" + "\n" +
            "\u00c2\u00a9 Copyright Sample Vendor 2016, ${YEAR}." + "\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure" + "\n" +
            "restricted by GSA ADP Schedule Contract with Sample Vendor." + "\n\n";

	// Event types and names
	public static final String LOCATION_ENTER_EVENT_NAME = "enter";
	public static final String LOCATION_EXIT_EVENT_NAME = "exit";
	public static final String LOCATION_DWELL_EVENT_NAME = "dwell";
	public static final String GEOFENCE_EVENT_TYPE = "geofence";
	public static final String IBEACON_EVENT_TYPE = "ibeacon";
	public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";
	
	// Event attributes
	public static final String LOCATION_ID_KEY = "locationId";
	/**
	 * Used only as a queue extra key; on the event itself the location type becomes the event
	 * type, not an attribute.
	 */
	public static final String LOCATION_TYPE_KEY = "locationType";
	private static final String NAME_KEY = "name";
	/**
	 * The timestamp is stored in the queue extras as a decimal string and parsed back with
	 * Long.parseLong on retry.
	 */
	private static final String TIMESTAMP_KEY = "timestamp";

	private static final String TAG = "@Location.@IntentService.@Events";

	/**
	 * Constructor
	 */
	public LocationEventsIntentService() {
		super(LocationEventsIntentService.class.getName());
	}

	/**
	 * @param context the context to use
	 * @param event the event to broadcast
	 */
	public static void broadcastLocationEvent(Context context, Event event) {
		try {
			// Wrap JSON object in bundle
			Bundle bundle = new Bundle();
			// Even a single event is wrapped in a one-element JSON array string under the events
			// extra.
			bundle.putString("com.ibm.mce.sdk.EVENTS", EventJson.toJSONArray(new Event[] { event }).toString());

			// Broadcast the container JSON array as the events extra
			DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, bundle, null);
		} catch (Exception e) {
			Logger.e(TAG, "Failed to broadcast send location event event", e);
		}
	}

	/**
	 * Generate location event with location type, location id, action name and timestamp.
	 */
	private static Event generateLocationEvent(String locationType, String locationId, String name, long timestamp) {
		// Only the location id becomes an attribute; the location type and the action name become
		// the event's type and name.
		StringAttribute locationIdAttribute = new StringAttribute(LOCATION_ID_KEY, locationId);
		List<Attribute> attributes = new LinkedList<Attribute>();
		attributes.add(locationIdAttribute);
		return new Event(locationType, name, new Date(timestamp), attributes, null, null);
	}
	
	/**
	 * Send location event with location universal id and location action trigger.
	 * 
	 * @param context the context to use
	 * @param locationType the type of the location
	 * @param locationId the location id of the region/beacon where the action occurred
	 * @param name type of the action that occurred ("enter"/"exit"/"dwell")
	 */
	public static void sendLocationEvent(final Context context, final String locationType, final String locationId, final String name) {
		// perform the operations in async manner
		new Thread() {
			@Override
			public void run() {
				super.run();
				Logger.v(TAG, "task added with location id: " + locationId + " (" + name + ")");
				// The timestamp is captured once and also stored in the queue extras, so a later
				// retry reports when the transition happened rather than when it was resent.
				long timestamp = System.currentTimeMillis();
				Event locationEvent = generateLocationEvent(locationType, locationId, name, timestamp);
				try {
					OperationResult result = EventsManager.sendEvent(context, locationEvent);
					// The broadcast happens only after a successful send, so listeners never see
					// an event that failed to send.
					if (result.isSuccess()) {
						Logger.d(TAG, name + " event for location " + locationId + " was sent successfully");
						broadcastLocationEvent(context, locationEvent);
					} else {
						// send failed - start queuing backoff
						Logger.d(TAG, name + " event for location " + locationId + " send failed. Error is: " + result.getError() + ". Initiating backoff plan...");
		                // The four fields are stored as strings so that onQueueTrigger can rebuild
		                // the identical event later.
		                HashMap<String, String> extras = new HashMap<String, String>();
		                extras.put(LocationEventsIntentService.LOCATION_TYPE_KEY, locationType);
		                extras.put(LocationEventsIntentService.LOCATION_ID_KEY, locationId); 
		                extras.put(LocationEventsIntentService.NAME_KEY, name); 
		                extras.put(LocationEventsIntentService.TIMESTAMP_KEY, String.valueOf(timestamp));         
		                QueueManger queueManger = new LocationEventsQueueManger(context);  
		                queueManger.add(new LocationEventsIntentService(), extras);
					}
				} catch (Throwable t) {
					// send failed - start queuing backoff
					Logger.d(TAG, name + " event for location " + locationId + " send failed. Error is: " + t + ". Initiating backoff plan...");
	                // An exception thrown while sending is queued exactly like a failed result.
	                HashMap<String, String> extras = new HashMap<String, String>();
	                extras.put(LocationEventsIntentService.LOCATION_TYPE_KEY, locationType);
	                extras.put(LocationEventsIntentService.LOCATION_ID_KEY, locationId); 
	                extras.put(LocationEventsIntentService.NAME_KEY, name); 
	                extras.put(LocationEventsIntentService.TIMESTAMP_KEY, String.valueOf(timestamp));         
	                QueueManger queueManger = new LocationEventsQueueManger(context);  
	                queueManger.add(new LocationEventsIntentService(), extras);
				}
			}
		}.start();
	}

	@Override
	public Class getJobClass(Context context) {
		// The base class uses this job class and the queue manager below to run queued retries.
		return LocationEventsJob.class;
	}
	
	@Override
	public QueueManger getQueueManger(Context context) {
		return new LocationEventsQueueManger(context);
	}
	
	@Override
	public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> data) {
        Logger.v(TAG, "onQueueTrigger was called");
		
		if (data != null) {
			String locationId = data.get(LOCATION_ID_KEY);
			String locationType = data.get(LOCATION_TYPE_KEY);
			String name = data.get(NAME_KEY);
			// This parse sits outside the try block, so a missing or non-numeric timestamp throws
			// out of this method.
			long timestamp = Long.parseLong(data.get(TIMESTAMP_KEY));
			Logger.v(TAG, "queue trigger: name = " + name + " , id = " + locationId + ", timstamp = " + timestamp);
			
			Event locationEvent = generateLocationEvent(locationType, locationId, name, timestamp);
			try {
				OperationResult result = EventsManager.sendEvent(context, locationEvent);
				if (result.isSuccess()) {
					broadcastLocationEvent(context, locationEvent);
					return new QueuedOperationResult(result.isSuccess());
				} 
				// send failed
				long eventInterval = SdkPreferences.getEventsInterval(context);
				GeofenceUbBackOff backOff = new GeofenceUbBackOff(context);
				if (eventInterval > backOff.getBackoffInMs()) {
					return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
				} else {
					EventsManager.addEvent(context, locationEvent, false);
					return new QueuedOperationResult(true);
				}
			} catch (Exception e) {
				Logger.e(TAG, "Failed to send location event", e);
				// Initiate backoff plan
				return new QueuedOperationResult(false);
			}
		} else {
			Logger.d(TAG, "wakeful trigger: extra = null");
		}
		
		// Data that is null falls through to this success result, so there is nothing to retry.
		return new QueuedOperationResult(true);
	}

	/* (non-Javadoc)
	 * @see com.ibm.mce.sdk.wi.QueueAlarmListener#getBackoff(android.content.Context)
	 */
	@Override
	protected BackOff getBackoff(Context context) {
		return new GeofenceUbBackOff(context);
	}
	
	/**
	 * Backoff plan for queued location events
	 */
	private class GeofenceUbBackOff extends BackOff {

		/**
		 * Constructor
		 * @param context the context to use
		 */
		GeofenceUbBackOff(Context context) {
			super(context);
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.mce.sdk.alarm.BackOff#getBackOffTimeInMin()
		 */
		@Override
		public long[] getBackOffTimeInMin(){
			// Minutes to wait for each successive retry: three 1-minute waits, then 2, 5, 10 and
			// 20 minutes, 40 minutes in total.
			return new long[] {1,1,1,2,5,10,20};
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.mce.sdk.alarm.BackOff#getClassName()
		 */
		@Override
		public String getClassName() {
			return "GeofenceUbBackOff";
		}
	}
	
	@Override
	public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean firstTime) {
		// The first time the alarm fires immediately, otherwise after the scheduling interval
		long interval = firstTime ? 0 : getSchedulingInterval(context);
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pendingIntent);
		Logger.v(TAG, "scheduled with interval " + interval);
	}
}
