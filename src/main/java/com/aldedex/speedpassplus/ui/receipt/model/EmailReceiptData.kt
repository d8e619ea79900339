package com.aldedex.speedpassplus.ui.receipt.model

/**
 * Data class representing data needed to send the email receipt
 */
data class EmailReceiptData(val formattedDate: String, val rawReceipt: String)
