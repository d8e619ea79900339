/*
 * Provides one shared instance, registered with AvailabilityTracker under "beacons". generateEvent
 * turns a change into an "application" event stamped with the current time, carrying the given
 * attributes and no attribution or mailing id.
 */
package com.ibm.mce.sdk.beacons;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import com.ibm.mce.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

/**
 * Reports to the server when bluetooth beacon scanning becomes available or unavailable.
 */
public class BeaconsAvailabilityTracker extends AvailabilityTracker {

	public static final BeaconsAvailabilityTracker INSTANCE = new BeaconsAvailabilityTracker();

	private BeaconsAvailabilityTracker() {
		super("beacons", true);
	}

	@Override
	protected Event generateEvent(boolean availability, List<Attribute> attr) {
		return new Event("application", availability ? "iBeaconEnabled" : "iBeaconDisabled", new Date(), attr, null, null);
	}
}
