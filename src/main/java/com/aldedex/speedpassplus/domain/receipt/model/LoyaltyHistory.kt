/*
 * One page of loyalty history items, plus the page number to request next.
 */
package com.aldedex.speedpassplus.domain.receipt.model

data class LoyaltyHistory(
    val nextPage: Int,
    val history: List<LoyaltyHistoryItem>
)
