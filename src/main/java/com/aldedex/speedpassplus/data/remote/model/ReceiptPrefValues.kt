package com.aldedex.speedpassplus.data.remote.model

/**
 * Holds the fixed receipt preference labels, one per delivery option, plus an empty string.
 */
object ReceiptPrefValues {
    const val SAVE_IN_HISTORY = "Save in History"
    const val PRINT_AT_PUMP = "Print at the Pump"
    const val EMAIL = "Email"
    const val EMAIL_PRINT_AT_PUMP = "Email and Print at the Pump"
    const val EMPTY = ""
}
