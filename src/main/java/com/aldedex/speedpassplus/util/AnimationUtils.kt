package com.aldedex.speedpassplus.util

/**
 * Listed below are commonly used animation values in the app
 * to keep them consistent throughout the app
 */
const val COLLAPSING_DURATION = 300L
