package com.jalvafen.api.analytics.enums

/**
 * [EventEnums] are used to identify whether callback called is for [EVENT_CREATED], [EVENT_STARTED], [EVENT_RESUMED], [EVENT_PAUSED]
 * [EVENT_STOPPED] of the activity lifecycle.
 */
enum class EventEnums {
    /**
     * This activity lifecycle state called whenever an activity created firstly
     */
    EVENT_CREATED,

    /**
     * This activity lifecycle state called visible to the user after completing it onCreate() call
     */
    EVENT_STARTED,

    /**
     *  This activity lifecycle state called on the top of stack and ready to interact with the user
     */
    EVENT_RESUMED,

    /**
     * This activity lifecycle state called whenever an activity paused by current or another activity
     */
    EVENT_PAUSED,

    /**
     * This activity lifecycle state called whenever the activity completes its work
     */
    EVENT_STOPPED
}
