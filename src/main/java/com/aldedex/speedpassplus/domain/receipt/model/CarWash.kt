/*
 * Car wash details tied to a transaction.
 */
package com.aldedex.speedpassplus.domain.receipt.model

data class CarWash(
    val transactionId: String,
    val description: String,
    val code: String
) {
    companion object {
        /**
         * Shared instance whose three fields are all empty strings.
         */
        val empty = CarWash("", "", "")
    }
}
