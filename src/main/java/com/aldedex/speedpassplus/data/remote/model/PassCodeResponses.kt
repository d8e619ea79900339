/*
 * Holds one shared string constant for comparing pass code responses.
 */
package com.aldedex.speedpassplus.data.remote.model

object PassCodeResponses {
    const val NOT_AVAILABLE = "NOT AVAILABLE"
}
