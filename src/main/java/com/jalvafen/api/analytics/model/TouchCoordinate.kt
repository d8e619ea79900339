/*
 * Records one timestamped touch point with optional position and size, defaulting to zero and
 * null.
 */
package com.jalvafen.api.analytics.model

data class TouchCoordinate(
    var timeStamp: Long = 0L,
    var x: Double? = null,
    var y: Double? = null,
    var height: Int? = null,
    var width: Int? = null
)
