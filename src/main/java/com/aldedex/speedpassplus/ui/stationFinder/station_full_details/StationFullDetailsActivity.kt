package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

/**
 * Duration in milliseconds, read as a Long.
 */
const val SHOW_MAP_DURATION = 500L
const val NUMBER_OF_FEATURES_TO_SHOW = 4
