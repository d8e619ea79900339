package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * An interface for custom implementations to handle and perform action on a corresponding SDK broadcasts.
 * All the callback methods are called when a corresponding event occurs and 
 * broadcast intent is received.
 *
 */
public interface EventBroadcastHandler {

	/**
	 * The type of location matching the location point.
	 */
	public enum LocationType{geofence, ibeacon};
	
	/**
	 * The type of the location event matching the location point.
	 */
	public enum LocationEventType{enter, exit, dwell};
	
	/**
	 * On SDK state change callback (e.g. SDK resume, pause)
	 * @param context
	 * @param date
	 */
	void onSessionStart(Context context, Date date);
	
	/**
	 * On SDK state change callback (e.g. SDK resume, pause)
	 * @param context
	 * @param date
	 * @param duration
	 */
	void onSessionEnd(Context context, Date date, long duration);
	
	/**
	 * The callback occurs when an SDK registration is received.
	 * @param context
	 */
	void onSdkRegistered(Context context);
	
	/**
	 * The callback occurs when SDK registration ID has been updated with a new value.
	 * @param context
	 */
	void onSdkRegistrationChanged(Context context);
	
	/**
	 * The callback occurs when SDK registration update has occurred with the same Registration ID value.
	 * @param context
	 */
	void onSdkRegistrationUpdated(Context context);
	
	/**
	 * The callback occurs when the C2DM service error was received. 
	 * @param context
	 * @param error
	 */
	void onC2dmError(Context context, String error);
	
	/**
	 * The callback occurs when the message was received. 
	 * @param context
	 */
	void onMessage(Context context, NotificationDetails notificationDetails, Bundle deviceExtras);
	
	/**
	 * The callback occurs when the batch of events was sent successfully. 
	 * @param context
	 * @param logAllEvents all events that were sent.
	 */
	void onEventsSend(Context context, List<Event> logAllEvents);

	/**
	 * Callback on any attribute operation performed. 
	 */
	void onAttributesOperation(Context context, AttributesOperation attributesOperation);	
	
	/**
	 * The callback occurs when Android Messaging service registration occur.
	 * @param context
	 */
	void onMessagingServiceRegistered(Context context);
	
	/**
	 * The callback occurs when Mobile Push Actions angent receives a signal from push notification, 
	 * notification opeing event or foreground message display event.
	 *  
	 * @param context
	 * @param notificationSeenTime message seen time
	 * @param attribution message attribution
	 * @param group message group
	 * @param mailingId message mailingId id 
	 */
	void onNotificationAction(Context context, Date notificationSeenTime, String attribution, String group, String mailingId);

	/**
	 * The callback occurs when MCE SDK receives an illegal notification which is not intended to it.
	 * Meant to catch the rare case when there's another service receiving notifications for the same app outside MCE SDK.
	 * @param context
	 */
	void onIllegalNotification(Context context, Intent intent);
	
	/**
	 * @param context
	 * @param location
	 */
	void onLocationEvent(Context context, MceLocation location, LocationType locationType, LocationEventType locationEventType);
	
	/**
	 * @param context
	 * @param location
	 */
	void onLocationUpdate(Context context, Location location);

	/**
	 * @param context
	 * @param intent
	 */
	void onNonMceBroadcast(Context context, Intent intent);
	
}
