/*
 * Lists the tracked app events, each paired with a label string. The label is only a constructor
 * parameter, not a stored property.
 */
package com.aldedex.speedpassplus.data.local.enums

enum class SpeedpassPlusTuneEventEnum(value: String) {
    TUNE_EVENT_INSTALL("Install"),
    TUNE_OPEN_LAUNCH_EVENT("Launch"),
    TUNE_EVENT_REGISTRATION("Registration"),
    TUNE_EVENT_LOGIN("Login"),
    TUNE_EVENT_PURCHASE("Purchase"),
    TUNE_EVENT_SMART_CARD("smartcard application submission"),
    TUNE_EVENT_LOYALTY_CARD("loyalty card active")
}
