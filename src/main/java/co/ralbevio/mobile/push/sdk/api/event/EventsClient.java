/*
 * The outcome arrives later on the callback, run by the executor the client was built with in
 * MceSdk.getEventsClient.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

/**
 * Sends events to the server at once and reports the outcome to the callback.
 */
public interface EventsClient {

	public void sendEvent(Context context, Event event, OperationCallback<Event> callback);
}
