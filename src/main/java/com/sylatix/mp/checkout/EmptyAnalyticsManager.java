/*
 * An AnalyticsManager that sends events nowhere. track returns at once unless enable(true) was
 * called, and trackState does nothing.
 */
package com.sylatix.mp.checkout;

public class EmptyAnalyticsManager implements AnalyticsManager {


    /**
     * Starts false, so tracking is off until enable is called.
     */
    private boolean enabled;

    @Override
    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void track(AnalyticsEvent event) {
        if(!enabled) return;
        new StringBuilder("Event to track: ").append(event.action).append("\nTimedAction: ").append(event.timedAction);
        for (String key : event.values.keySet()) {
            new StringBuilder("Event context id: ").append(key).append("\nvalue: ").append(event.getValue(key));
        }
    }

    @Override
    public void trackState(AnalyticsEvent event) {

    }
}
