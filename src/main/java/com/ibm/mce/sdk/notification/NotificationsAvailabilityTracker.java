/*
 * Single instance of an availability tracker named "notifications". The base class decides when to
 * report; this class only builds the event: type "application", name uiPushEnabled or
 * uiPushDisabled, stamped with the current time.
 */
package com.ibm.mce.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import com.ibm.mce.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

/**
 * Reports to the server when the user turns the app's notifications on or off in the OS.
 */
public class NotificationsAvailabilityTracker extends AvailabilityTracker {

	public static final NotificationsAvailabilityTracker INSTANCE = new NotificationsAvailabilityTracker();

	private NotificationsAvailabilityTracker() {
		super("notifications", true);
	}

	@Override
	protected Event generateEvent(boolean availability, List<Attribute> attr) {
		// The attributes are passed through as given, and the two trailing arguments are left
		// null.
		return new Event("application", availability ? "uiPushEnabled" : "uiPushDisabled", new Date(), attr, null, null);
	}
}
