/*
 * Records one orientation change; an unset timestamp is 0, and the other fields are null.
 */
package com.jalvafen.api.analytics.model

data class ScreenOrientationSession(
    var screen_orientation_timestamp: Long = 0,
    var screen_orientation: String? = null,
    var screen_orientation_session_id: String? = null
)
