/*
 * Turns transaction status strings from the server into enum constants by a case-insensitive match
 * on value.
 */
package com.aldedex.speedpassplus.data.remote.enums

enum class TransactionStatus(val value: String) {

    PumpAuthorized("AUTHORIZED"),
    FuelStart("FUEL_START"),
    TransactionCancelled("TRANSACTION_CANCEL"),
    TransactionComplete("TRANSACTION_COMPLETE"),
    TransactionReceiptReady("RECEIPT_READY");

    companion object {
        /**
         * A null or unknown status yields PumpAuthorized, the same as a real "AUTHORIZED"; e.g.
         * "fuel_start" gives FuelStart.
         */
        fun getTransactionStatus(status: String?): TransactionStatus {
            status?.let {
                values().map { transactionStatus ->
                    if (transactionStatus.value.equals(it, ignoreCase = true))
                        return transactionStatus
                }
            }

            // return PumpAuthorized if no status matches
            return PumpAuthorized
        }
    }
}
