/*
 * Pairs a receipt's formatted date with its raw receipt text.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details.model

data class EmailReceiptData(val formattedDate: String, val rawReceipt: String)
