package com.aldedex.speedpassplus.ui.aarp.linkaarp

/**
 * Top-level constant shared across this package.
 */
const val DISCLOSURE_MAX_LINES = 3
