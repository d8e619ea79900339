package com.aldedex.speedpassplus.ui.promotion

/**
 * Shared top-level constant of this package, equal to 5.
 */
const val INITIAL_SHOW_VALUE = 5
