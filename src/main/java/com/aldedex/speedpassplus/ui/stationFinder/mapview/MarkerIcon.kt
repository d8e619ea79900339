/*
 * Pairs a marker's index in the station list with the icon value it should now show.
 */
package com.aldedex.speedpassplus.ui.stationFinder.mapview

data class MarkerIcon(
    var index: Int,
    var selectedStateIcon: Int
)
