/*
 * The flush flag is the only declared difference between the two overloads. Neither takes a
 * callback, so no outcome is reported back.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

/**
 * Queues events; they are sent with the next events upload, or at once with flush.
 */
public interface QueueEventsClient {

	public void sendEvent(Context context, Event event);

	/**
	 * @param flush true to send the queued events now instead of waiting for the next upload
	 */
	public void sendEvent(Context context, Event event, boolean flush);
}
