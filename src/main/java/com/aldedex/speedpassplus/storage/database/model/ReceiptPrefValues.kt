/*
 * Defines the text values used for receipt preferences, one constant per option.
 */
package com.aldedex.speedpassplus.storage.database.model

object ReceiptPrefValues {
  const val EMAIL_PRINT_AT_PUMP = "Email and Print at the Pump"
  const val PRINT_AT_PUMP = "Print at the Pump"
  const val SAVE_IN_HISTORY = "Save in History"
  const val EMAIL = "Email"
  const val EMPTY = ""
}
