/*
 * One page of loyalty history as received, with the next page number for fetching more.
 */
package com.aldedex.speedpassplus.data.receipt.model

data class DTOLoyaltyHistory(
        val totalSize: Int?,
        val nextPageNumber: Int?,
        val transactions: List<DTOLoyaltyHistoryItem>?
)
