/*
 * Holds one shared string constant for a pass code that isn't available.
 */
package com.aldedex.speedpassplus.storage.database.model

object PassCodeResponses {
    const val NOT_AVAILABLE = "NOT AVAILABLE"
}
