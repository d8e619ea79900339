/*
 * Records analytics events and states, and can be switched on or off.
 */
package com.sylatix.mp.checkout;

interface AnalyticsManager {
    void track(AnalyticsEvent event);
    void trackState(AnalyticsEvent event);
    void enable(boolean enabled);
}
