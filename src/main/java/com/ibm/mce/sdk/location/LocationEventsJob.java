package com.ibm.mce.sdk.location;

import android.content.Context;
import android.os.Bundle;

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
import com.ibm.mce.sdk.wi.QueueAlarmListener.QueuedOperationResult;
import com.ibm.mce.sdk.wi.QueueJob;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocationEventsJob extends QueueJob {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    //Event values syntax
	private static final String NAME_KEY = "name";
	private static final String TIMESTAMP_KEY = "timestamp";
	
	private static final String TAG = "@Location.@IntentService.@Events";
	//Location ID syntax
	public static final String LOCATION_ID_KEY = "locationId";
	//Location type syntax
	public static final String LOCATION_TYPE_KEY = "locationType";
	
	/**
	 * Backoff schedule for queued location events, also read to decide between retrying and the
	 * events store.
	 */
	private class GeofenceUbBackOff extends BackOff   {
		GeofenceUbBackOff(Context ctx) {
			super(ctx);
		}
		
		@Override
		public long[] getBackOffTimeInMin() {
			// Retry delays in minutes, one per attempt: the first three retries wait 1 minute
			// each, and the seventh waits 20.
			return new long[] {1,1,1,2,5,10,20};
		}
		@Override
		public String getClassName() {
			return "GeofenceUbBackOff";
		}
	}
	
	/**
	 * Feedback only: failures are logged and never reach the caller, so a sent event stays sent.
	 */
	public static void broadcastLocationEvent(Context ctx, Event event) {
        try {
            // Broadcast "sendEvents" feedback
            Bundle queueExtras = new Bundle();
            // The JSON helper takes an array, so the single event is wrapped in one.
            Event[] eventsList = new Event[1];
            eventsList[0]=event;
            queueExtras.putString("com.ibm.mce.sdk.EVENTS", EventJson.toJSONArray(eventsList).toString());
            DeliveryChannel.broadcastFeedback(ctx, Constants.Feedback.BroadcastAction.SEND_EVENTS, queueExtras, null);
        }
        catch (Exception e) {
            Logger.e(TAG, "Failed to broadcast send location event event", e);
        }
    }

	/***
	 * Constructs a location event
	 * @param name The type of the event
	 * @param locationId The location id as defined in the event
	 * @param eventName The name of the event
	 * @param timestamp The event time in milliseconds
	 * @return Event object
	 */
	private static co.ralbevio.mobile.push.sdk.api.event.Event generateLocationEvent(String name, String locationId, String eventName, long timestamp) {
		co.ralbevio.mobile.push.sdk.api.attribute.Attribute locationAttribute = new StringAttribute(LOCATION_ID_KEY, locationId);
		List<co.ralbevio.mobile.push.sdk.api.attribute.Attribute> attributeList = new LinkedList<co.ralbevio.mobile.push.sdk.api.attribute.Attribute>();
		attributeList.add(locationAttribute);
		
		Event event = new Event(name, eventName, new Date(timestamp), attributeList, null, null);
		
		return event;
	}
	
	@Override
	protected BackOff getBackoff(Context ctx) {
		return new GeofenceUbBackOff(ctx);
	}

	@Override
	protected QueueAlarmListener getListener() {
		return new LocationEventsIntentService();
	}

	@Override
	public QueueManger getQueueManger(Context context) {
		return new LocationEventsQueueManger(context);
	}
	
	/**
	 * Method executed every time there is a wakeful alarm trigger. 
	 * 
	 * @param ctx The Context in which the receiver is running.
	 * @param arguements The queued location event values
	 * @return the queued operation result
	 */
	@Override
	public QueuedOperationResult onQueueTrigger(Context ctx, Map<String,String> arguements) {
		Logger.v(TAG, "onQueueTrigger was called");
		if(arguements != null) {
			String locationId = arguements.get(LOCATION_ID_KEY);
			String locationType = arguements.get(LOCATION_TYPE_KEY);
			String name = arguements.get(NAME_KEY);
			String timestampString = arguements.get(TIMESTAMP_KEY);
			// A task missing any of the four values can never succeed, so it reports success and
			// is not retried.
			if(locationId == null || locationType == null || name == null || timestampString == null) {
				return new QueuedOperationResult(true);
			}
			long timestamp;
			try {
			 timestamp = Long.parseLong(timestampString);
			} catch (Exception e) {
				Logger.e(TAG, "Failed to parse timestamp", e);
				// A timestamp that does not parse is also treated as done rather than retried.
				return new QueuedOperationResult(true);
			}
			Logger.v(TAG, "queue trigger: name = " + name + " , id = " + locationId + ", timstamp = " + timestamp);
			// The location type becomes the event type and the queued name becomes the event name.
			Event locationEvent = generateLocationEvent( locationType, locationId, name, timestamp) ;
	        try {
		        // Send event
		        OperationResult opResult = EventsManager.sendEvent(ctx, locationEvent);
		        if(opResult.isSuccess()) { // event sending succeeded - broadcast the sent event
		        	broadcastLocationEvent(ctx, locationEvent);
		        	
		        	// Always true on this branch.
		    		return new QueuedOperationResult(opResult.isSuccess());
		     	} else { // event sending failed - retry via the queue, or hand the event to the events DB when the events interval is not longer than the backoff
		     		GeofenceUbBackOff geofenceUbBackOff = new GeofenceUbBackOff(ctx);
		     		// If the regular events upload runs less often than this retry would, the
		     		// failure is returned so the queue retries sooner. Otherwise the event is
		     		// handed to the events store and the task reports success, so the two paths
		     		// never both send it.
		     		if(SdkPreferences.getEventsInterval(ctx) > geofenceUbBackOff.getBackoffInMs()){
		        		return new QueuedOperationResult(opResult.isSuccess(), opResult.getHttpResponse());
		         	}
		         	EventsManager.addEvent(ctx, locationEvent, false);
		         	return new QueuedOperationResult(true);
			    }
			} catch (Exception e) {
				Logger.e(TAG, "Failed to send location event", e);
				// Unexpected errors report failure so the task stays queued for another attempt.
				return new QueuedOperationResult(false);
			}
		} else {
			Logger.d(TAG, "wakeful trigger: extra = null");
			return new QueuedOperationResult(true);
		}

	}

}
