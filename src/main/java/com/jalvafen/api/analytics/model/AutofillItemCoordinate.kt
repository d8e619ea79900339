package com.jalvafen.api.analytics.model

/**
 * Convenience holder class for autofill generated items coordinates
 */
data class AutofillItemCoordinate(
    /**
     * Left physical edge position: x (pixel) coordinates of autofill generated element
     */
    var x: Double? = null,

    /**
     * Top physical edge position: y (pixel) coordinates of autofill generated element
     */
    var y: Double? = null
)
