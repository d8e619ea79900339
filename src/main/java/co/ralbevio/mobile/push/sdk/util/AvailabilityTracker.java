package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is the base class for all availability events
 */
public abstract class AvailabilityTracker extends Preferences {

    private static final String TAG = "AvailabilityTracker";

    private static final String KEY_PREFIX = "ibm.mce.sdk.availability.";

    /**
     * The name of the availability
     */
    private String name;

    /**
     * Whether to send an initial availability event when calling the first update
     */
    private boolean sendInitialEvent;

    /**
     * Creates an AvailabilityTracker object
     *
     * @param name             Name of this availability
     * @param sendInitialEvent Whether the tracker should send an initial event
     */
    public AvailabilityTracker(String name, boolean sendInitialEvent) {
        this.name = name;
        this.sendInitialEvent = sendInitialEvent;
    }


    /**
     * Updates the tracker and sends an event if the availability changed
     *
     * @param context   Given context
     * @param available Whether the availability is available or not
     * @param reason    Optional reason for the availability
     */
    public void updateAvailability(Context context, boolean available, String reason) {
        // Attributes stay null when there is no reason, so generateEvent must accept a null list.
        List<Attribute> attributes = null;
        if (reason != null) {
            attributes = new LinkedList<Attribute>();
            attributes.add(new StringAttribute("reason", reason));
        }

        // Stored as "true"/"false" under the prefix plus name; null means this tracker has never
        // recorded a state, so the first call only persists it and sends an event only when
        // sendInitialEvent is set.
        String availabilityString = getString(context, KEY_PREFIX + name, null);
        if (availabilityString == null) {
            if (sendInitialEvent) {
                Logger.d(TAG, "Sending initial availability for " + name + ": " + available);
                MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, attributes));
            }
            // The first state is stored even when no event is sent, so later calls compare against
            // it and only report real changes.
            setString(context, KEY_PREFIX + name, String.valueOf(available));
        } else {
            // parseBoolean yields false for anything other than "true" (ignoring case), so a
            // corrupted value reads as unavailable.
            Boolean currentAvailability = Boolean.parseBoolean(availabilityString);
            if (currentAvailability != available) {
                Logger.d(TAG, "Sending availability for " + name + ": " + available);
                MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, attributes));
                // The state is stored only after the event is queued; an unchanged value sends
                // nothing and writes nothing.
                setString(context, KEY_PREFIX + name, String.valueOf(available));
            }
        }
    }

    /**
     * Creates the availability state change event
     * @param available Whether the availability is available or not
     * @param attributes A list of attributes.
     * @return The availability state change event
     */
    protected abstract Event generateEvent(boolean available, List<Attribute> attributes);
}
