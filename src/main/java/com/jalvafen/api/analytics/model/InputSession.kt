/*
 * Holds the measurements of one input session as a mutable record; every property has a default,
 * so an instance can be built with no arguments and filled in one property at a time.
 */
package com.jalvafen.api.analytics.model

/**
 * As a data class, equals, hashCode and copy cover every property; copy is shallow, so a copy
 * shares its ArrayList instances with the original, and the non-null lists start empty while the
 * nullable ones start null.
 */
data class InputSession(
    var input_session_id: String? = null,
    var element_id: Int = 0,

    var input_session_start_timestamp: Long = 0,
    var focus_start_timestamp: Long = 0,
    var focus_stop_timestamp: Long = 0,
    var focus_method: String? = null,
    var is_pasted: Boolean = false,
    var is_hardware_keyboard: Boolean? = false,
    var view_type: String? = null,
    var threshold: Int? = null,
    var epoch_autofill: ArrayList<Long>? = null,
    var autofilled_item_indices: ArrayList<Int>? = null,
    var autofilled_item_coordinates: ArrayList<AutofillItemCoordinate>? = null,
    var first_character_timestamp: Long = 0,
    var last_character_timestamp: Long = 0,
    var all_epoch_input_keys: ArrayList<Long> = arrayListOf(),
    var epoch_input_keys: ArrayList<Long> = arrayListOf(),
    var ms_difference_between_characters: ArrayList<Int> = arrayListOf(),
    var all_ms_difference_between_characters: ArrayList<Int> = arrayListOf(),
    var epoch_deletions: ArrayList<Long> = arrayListOf(),
    var input_length: Int = 0,
    var number_of_keys_tapped: Int = 0,
    var current_ms_per_character: Float = 0f,
    var ms_total_time_focused: Int = 0,
    var height: Int? = null,
    var width: Int? = null
)
