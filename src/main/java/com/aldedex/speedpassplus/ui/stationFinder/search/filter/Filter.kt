/*
 * Mutable filter option whose isChecked flag holds the user's current choice.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search.filter

data class Filter(
    var filterId: String,
    var name: String,
    var isChecked: Boolean = false
)
