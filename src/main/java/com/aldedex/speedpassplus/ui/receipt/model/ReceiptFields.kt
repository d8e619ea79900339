package com.aldedex.speedpassplus.ui.receipt.model

import androidx.lifecycle.z_2

/**
 * Represents a grouping of receipt fields that have databinding ability.
 * As new fields are needed in the receipt view, this is the place to add them
 */
class ReceiptFields {
    /**
     * Each field is an observable holder; setting a value pushes it to bound views, so there is no
     * need to refresh the layout by hand.
     */
    val formattedDate = z_2<String?>()
    val fuelAmount = z_2<String>()
    val name = z_2<String>()
    val pointsEarned = z_2<String?>()
    val pointsVisibility = z_2<Boolean>()
    val washCode = z_2<String>()
    val carWash = z_2<String>()
    val carWashDetailsVisibility = z_2<Boolean>()
    val pointsEarnedBreakDownVisibility = z_2<Boolean>()
    val pointsBurnedBreakDownVisibility = z_2<Boolean>()
    val paymentText = z_2<String>()
    val paymentIcon = z_2<Int>()
    val gallonsPumped = z_2<String>()
    val detailedReceipt = z_2<String>()
}
