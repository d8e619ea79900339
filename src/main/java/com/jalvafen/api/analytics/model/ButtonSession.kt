/*
 * Mutable record of one button tap, with begin and end timestamps, title, element id, long-press
 * flag and optional position and size.
 */
package com.jalvafen.api.analytics.model

data class ButtonSession(
    var button_session_id: String? = null,
    var button_tap_begin_timestamp: Long = 0,
    var button_tap_end_timestamp: Long = 0,
    var button_title: String? = null,
    var element_id: Int = 0,
    var is_long_pressed: Boolean? = false,
    var x_coordinate: Double? = null,
    var y_coordinate: Double? = null,
    var height: Int? = null,
    var width: Int? = null
)
