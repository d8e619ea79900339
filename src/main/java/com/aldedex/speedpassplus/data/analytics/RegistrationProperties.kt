package com.aldedex.speedpassplus.data.analytics

/**
 * Holds key's for the different parameter in events
 */
object RegistrationProperties {

    /**
     * Every registration event uses this key, so renaming it splits the reported data.
     */
    const val BUTTON_SELECTED = "Button Selected"
}
