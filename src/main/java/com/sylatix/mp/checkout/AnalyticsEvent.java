package com.sylatix.mp.checkout;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event carries information to be tracked. Every event is associated with
 * an action, an optional timed action name and a map of context values.
 */
class AnalyticsEvent {
    final String action;
    final String timedAction;

    /**
     * A plain HashMap that is not synchronized. Adding a key that is already present replaces its
     * value.
     */
    Map<String, Object> values;

    /**
     * Creates an event with the given action and timed action.
     *
     * @param action      The action to be tracked.
     * @param timedAction The name of the TimedAction related to this event, or null if a TimedAction is not related to it.
     */
    AnalyticsEvent(String action, String timedAction) {
        this.action = action;
        this.timedAction = timedAction;

        values = new HashMap<>();
    }

    /**
     * Copies the given entries into this event, replacing any existing values under the same keys.
     */
    void addGlobalValues(Map<String, Object> values) {
        this.values.putAll(values);
    }

    void addValue(String key, String value) {
        values.put(key, value);
    }

    Object getValue(String key) {
        // Returns null when the key is absent.
        return values.get(key);
    }
}
