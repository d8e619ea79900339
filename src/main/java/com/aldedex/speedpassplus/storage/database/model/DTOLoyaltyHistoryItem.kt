/*
 * Data class for one loyalty history entry; only id is non-null.
 */
package com.aldedex.speedpassplus.storage.database.model

data class DTOLoyaltyHistoryItem(
    val id: Int, val date: String?, val typeCode: String?, val globalTransactionId: String?,
    val points: Int?, val value: Double?, val plccSmartcard: Boolean?, val achCard: Boolean?
)
