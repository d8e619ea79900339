/*
 * Turns a page of loyalty history into the domain LoyaltyHistory, keeping only entries with a
 * supported code and filling defaults for missing fields.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers

import com.aldedex.speedpassplus.data.common.model.Mapper
import com.aldedex.speedpassplus.data.receipt.model.DTOLoyaltyHistory
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyHistory
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyHistoryItem
import java.util.Date
import java.util.Locale
import utils.DateUtils

class LoyaltyHistoryMapper : Mapper<DTOLoyaltyHistory, LoyaltyHistory> {
    /**
     * A null nextPageNumber becomes 0, and a null transactions list becomes an empty list.
     */
    fun toLoyaltyHistory(input: DTOLoyaltyHistory): LoyaltyHistory {
        // Only entries with a supported type code are kept
        return LoyaltyHistory(input.nextPageNumber ?: 0, input.transactions?.filter {
            // The code is uppercased before the check, so null codes are dropped; for codes BR, XX
            // and null, one item remains.
            listOf(
                "BR",
                "PC",
                "ER"
            ).contains(it.typeCode?.uppercase(Locale.getDefault()))
        }?.map {
            LoyaltyHistoryItem(
                it.date?.let { date -> DateUtils.parseDate(date) } ?: Date(),
                when (it.typeCode!!) {
                    "BR" -> LoyaltyHistoryItem.TypeCode.BR
                    "PC" -> LoyaltyHistoryItem.TypeCode.PC
                    else -> LoyaltyHistoryItem.TypeCode.ER
                },
                it.globalTransactionId ?: "",
                it.points ?: 0,
                it.value ?: 0.0,
                it.plccSmartcard ?: false,
                it.achCard ?: false
            )
        } ?: emptyList())
    }
}
