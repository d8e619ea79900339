package com.jalvafen.api.analytics.model

/**
 * SDK representation of ImageViewSession. This class represents data related to an image view session.
 *
 * @property image_view_session_id Image view session ID.
 * @property image_view_tap_timestamp Time stamp when the user taps the image view element.
 * @property image_view_description Description of the image.
 * @property element_id ID of the element on which the user clicked.
 * @property view_type View Type of the tapped element.
 * @property x_coordinate X-Coordinate of the tapped origin (image view).
 * @property y_coordinate Y-Coordinate of the tapped origin (image view).
 * @property screen_x_coordinate X-Coordinate of the tapped origin (screen).
 * @property screen_y_coordinate Y-Coordinate of the tapped origin (screen).
 * @property height Height of the user-tapped element.
 * @property width Width of the user-tapped element.
 */
data class ImageViewSession(
    var image_view_session_id: String? = null,
    var image_view_tap_timestamp: Long = 0L,
    var image_view_description: String? = null,
    var element_id: Int = 0,
    var view_type: String? = null,
    var x_coordinate: Double? = null,
    var y_coordinate: Double? = null,
    var screen_x_coordinate: Double? = null,
    var screen_y_coordinate: Double? = null,
    var height: Int? = null,
    var width: Int? = null
)
