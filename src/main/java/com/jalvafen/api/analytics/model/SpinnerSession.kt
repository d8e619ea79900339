/*
 * Mutable record of one spinner tap with two coordinate pairs, the chosen item's index and
 * selection time.
 */
package com.jalvafen.api.analytics.model

/**
 * The index and timestamps default to 0 until set.
 */
data class SpinnerSession(
    var spinner_session_id: String? = null,
    var spinner_tap_timestamp: Long = 0,
    var x_coordinate: Double? = null,
    var y_coordinate: Double? = null,
    var screen_x_coordinate: Double? = null,
    var screen_y_coordinate: Double? = null,
    var selected_item_index: Int = 0,
    var selected_item_timestamp: Long = 0,
    var element_id: Int = 0,
    var height: Int? = null,
    var width: Int? = null
)
