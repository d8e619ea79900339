package com.aldedex.speedpassplus.data.analytics

/**
 * Holds all registration various sources
 */
object RegistrationSources {
    // Source
    const val JOIN_NOW = "Join Now"
    /**
     * These values are sent as BUTTON_SELECTED, and changing the text starts a new series in
     * reports.
     */
    const val NEXT = "Next"
    const val JOIN = "Join"
    const val SIGN_IN = "Sign In"
    const val CANCEL = "Cancel"
}
