/*
 * Results of the hours check; OperationHoursUtility pairs OPEN and CLOSED with a time string.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

enum class StationAvailability {
    CLOSED,
    OPEN,
    OPEN_24_HOURS,
    UNAVAILABLE,
}
