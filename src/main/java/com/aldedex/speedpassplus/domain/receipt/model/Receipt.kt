/*
 * A transaction's receipt, joining fuel gallons, price, payment and location details with nested
 * car wash and loyalty breakdown data.
 */
package com.aldedex.speedpassplus.domain.receipt.model

import java.util.Date

data class Receipt(
    val transactionId: String,
    val date: Date,
    val month: String,
    val name: String,
    val gallons: Double,
    val totalPrice: Double,
    val rewardUnits: String,
    val redeemUnits: String,
    val creditCardNumber: String,
    val paymentType: String,
    val paymentSubType: String,
    val locationId: String,
    val carwash: CarWash,
    val loyaltyBreakDown: LoyaltyBreakDown
)
