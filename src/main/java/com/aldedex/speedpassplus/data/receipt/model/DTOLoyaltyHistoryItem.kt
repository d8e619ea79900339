/*
 * One loyalty history entry, used both as the element type of a parsed history page and as a Room
 * row keyed by id.
 */
package com.aldedex.speedpassplus.data.receipt.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LoyaltyHistoryItem")
data class DTOLoyaltyHistoryItem(
        @PrimaryKey val id: Int,
        val date: String?,
        val typeCode: String?,
        val globalTransactionId: String?,
        val points: Int?,
        val value: Double?,
        val plccSmartcard: Boolean?,
        val achCard: Boolean?
)
