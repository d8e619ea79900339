/*
 * Converts between a receipt preference string and a pair of flags, email first and print second,
 * in both directions.
 */
package com.aldedex.speedpassplus.ui.account.notifications

class NotificationsUtils {
    companion object {
        /**
         * Returns a corresponding boolean values from the response returned
         */
         fun getStatusFromResponse(response: String?): Pair<Boolean, Boolean> {
            // Null, empty and unrecognised strings all fall through to (true, true); for example,
            // "Fax" gives both flags true.
            val res = when(response) {
                "Email" -> Pair(true, false)
                "Print at the Pump" -> Pair(false, true)
                "Email and Print at the Pump" -> Pair(true, true)
                "Save in History" -> Pair(false, false)
                "" -> Pair(true, true)
                else -> Pair(true, true)
            }
            return res
        }

        fun getResponseFromStatus(email: Boolean, printReceipt: Boolean): String {
            // Reverses getStatusFromResponse for the four known strings, so (false, false) becomes
            // "Save in History", while an unknown string round-trips to "Email and Print at the
            // Pump".
            return if(email && printReceipt) {
                "Email and Print at the Pump"
            } else if (email && !printReceipt){
                "Email"
            } else if (!email && printReceipt){
                "Print at the Pump"
            } else {
                "Save in History"
            }
        }
    }
}
