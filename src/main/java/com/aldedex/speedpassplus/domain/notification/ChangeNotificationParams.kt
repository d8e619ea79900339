/*
 * Immutable input for the notification change: marketing opt-in and receipt preference.
 */
package com.aldedex.speedpassplus.domain.notification

data class ChangeNotificationParams(val marketingOpt: String, val receiptPref: String)
