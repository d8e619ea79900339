/*
 * Hands events to EventsManager off the caller's thread: each sendEvent call starts a new thread
 * that adds the event, so the call returns before the event is stored. The two-argument form sends
 * without flushing.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;

public class QueueEventsClientImpl implements QueueEventsClient {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u00C2\u00A9 Copyright Northwind Labs 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

	@Override
	public void sendEvent(final Context context, final Event event) {
		sendEvent(context, event, false);
	}

	@Override
	public void sendEvent(final Context context, final Event event, final boolean flush)
	{
		// With one thread per call, two events sent back to back may reach EventsManager in either
		// order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				EventsManager.addEvent(context, event, flush);
			}
		}).start();
	}
}
