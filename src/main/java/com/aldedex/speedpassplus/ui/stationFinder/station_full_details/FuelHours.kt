/*
 * Holds one day's displayed opening hours and whether that day is today.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

data class FuelHours(
    var day: String,
    var hours: String,
    var isToday: Boolean
)
