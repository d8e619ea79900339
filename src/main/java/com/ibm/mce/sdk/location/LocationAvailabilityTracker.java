/*
 * Single instance that tracks location availability under the name "location". The base class
 * decides when to report; this class only turns a change into an application event.
 */
package com.ibm.mce.sdk.location;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import com.ibm.mce.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

/**
 * Reports to the server when location services become available or unavailable to the SDK.
 */
public class LocationAvailabilityTracker extends AvailabilityTracker {

	public static final LocationAvailabilityTracker INSTANCE = new LocationAvailabilityTracker();

	private LocationAvailabilityTracker() {
		super("location", true);
	}

	@Override
	protected Event generateEvent(boolean availability, List<Attribute> attr) {
		// The event type is application, the name is locationEnabled or locationDisabled, and it
		// is stamped with the current time.
		return new Event("application", availability ? "locationEnabled" : "locationDisabled", new Date(), attr, null, null);
	}
}
