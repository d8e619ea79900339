package com.aldedex.speedpassplus.ui.emr

/**
 * Intent extra keys shared across the enrol flow.
 */
const val ARG_CARD = "ARG_CARD"
const val ENROL_VARIATION = "ENROL_VARIATION"
