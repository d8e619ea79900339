/*
 * Holds a receipt's transaction id, loyalty breakdown, detail text and optional error.
 */
package com.aldedex.speedpassplus.domain.receipt.model

data class ReceiptDetailWithBreakDown(
	val transactionId: String,
	val loyaltyBreakDown: LoyaltyBreakDown,
	val detail: String,
	val error: String?
)
