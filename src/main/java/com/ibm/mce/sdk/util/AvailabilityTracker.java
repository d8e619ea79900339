package com.ibm.mce.sdk.util;

import co.ralbevio.mobile.push.sdk.util.Logger;
import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import java.util.LinkedList;
import java.util.List;

/**
 * An abstract class to track the availability of certain services. For example connectivity and notifications.
 *
 */
public abstract class AvailabilityTracker extends Preferences {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5725E28, 5725S01, 5725I03\n" +
		"\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Corp.\n" +
		"\n";

	private static final String KEY_PREFIX = "ibm.mce.sdk.availability.";
	private static final String TAG ="AvailabilityTracker";

	private String name;
	private boolean sendInitialEvent;

	/**
	 * AvailabilityTracker 
	 * @param name is the name of the tracked availability, used in the stored preference key
	 * @param sendInitialEvent is whether an event is sent for the first availability value
	 */
	public AvailabilityTracker(String name, boolean sendInitialEvent) {
		this.name = name;
		this.sendInitialEvent = sendInitialEvent;
	}

	/**
	 * generateEvent is implemented for generating the availability event
	 * @param availability is the availability
	 * @param attr are any attributes to be combine in the event
	 * @return  a fully formatted availability event
	 */
	protected abstract Event generateEvent(boolean availability, List<Attribute> attr);

	/**
	 * updateAvailability will update the availability and send an event if needed
	 * @param context is the application context. context cannot be null.
	 * @param availability is the new availability. If the same as the older state don't send an event.
	 * @param reason is added as a "reason" attribute. If null no attribute is sent.
	 */
	public void updateAvailability(Context context, boolean availability, String reason) {
		// A null reason passes null attributes to generateEvent for both the initial and the
		// change event.
		List<Attribute> attr = null;
		if (reason != null) {
			attr = new LinkedList<Attribute>();
			attr.add(new StringAttribute("reason", reason));
		}

		// Check current value
		String availabilityFound = getString(context, KEY_PREFIX + name, null);
		// State is kept per name, e.g. name "x" uses key "ibm.mce.sdk.availability.x"; trackers
		// with the same name share it. No stored value means this is the first call.
		if (availabilityFound == null) {
			if (sendInitialEvent) {
				Logger.d(TAG, "Sending initial availability for " + name + ": "+ availability);
				MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(availability, attr));
			}
			// The first value is stored even when no event is sent, so later calls compare against
			// it.
			setString(context, KEY_PREFIX + name, String.valueOf(availability));
		}
		else {
			// Any stored text other than "true" (ignoring case) reads as false.
			boolean curAvailability = Boolean.parseBoolean(availabilityFound);

			if (curAvailability != availability) {
				Logger.d(TAG, "Sending availability for " + name + ": "+ availability);
				// The event is queued before the new state is stored; if sending throws, the old
				// state stays and the next call tries again.
				MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(availability, attr));
				setString(context, KEY_PREFIX + name, String.valueOf(availability));
			}
		}
	}


}
