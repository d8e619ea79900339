/*
 * One loyalty history entry with its date, type code, transaction, points and total price, and
 * flags for two card kinds.
 */
package com.aldedex.speedpassplus.domain.receipt.model

import java.util.Date

data class LoyaltyHistoryItem(
    val date: Date,
    val typeCode: TypeCode,
    val transactionId: String,
    val points: Int,
    val totalPrice: Double,
    val plccSmartcard: Boolean,
    val achCard: Boolean
) {
    enum class TypeCode {
        BR,
        ER,
        PC
    }
}
