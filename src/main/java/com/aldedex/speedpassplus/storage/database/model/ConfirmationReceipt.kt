/*
 * Groups transaction history and car wash codes into two lists that start empty, with equality,
 * hash and text form computed over both lists.
 */
package com.aldedex.speedpassplus.storage.database.model

class ConfirmationReceipt {
    val transactionHistory = ArrayList<TransactionData>()
    val carWashCodes = ArrayList<CarWashCodes>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationReceipt) return false

        // The lists compare element by element in order, so the same items in another order are
        // unequal.
        if (transactionHistory != other.transactionHistory) return false
        if (carWashCodes != other.carWashCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionHistory.hashCode()
        result = 31 * result + carWashCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmationReceipt(transactionHistory=$transactionHistory, carWashCodes=$carWashCodes)"
    }
}
