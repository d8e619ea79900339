/*
 * Holds one past fuel transaction as a plain data class that Gson can map from JSON. Nearly every
 * field is nullable, so a key missing from the JSON leaves that property null. The exceptions are
 * globalTransactionId and isFirstInMonth.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.aldedex.speedpassplus.data.remote.model.Address

import com.google.gson.annotations.SerializedName

data class TransactionData(
	val name: String?,
	val address: Address?,
	val createdDate: String?,
	val month: String?,
	val fuelAmount: Double?,
	val siteStatus: String?,
	@SerializedName("paymentType") val paymentType: String?,
	val paymentSubType: String?,
	val carWash: String?,
	val formattedDate: String?,
	val formattedTime: String?,
	val transactionID: String?,
	val locationId: String?,
	val gallonsPumped: String?,
	val globalTransactionId: String,
	val creditCardNumber: String?,
	val loyaltyCardNumber: String?,
	val siteBrandDescription: String?,
	@SerializedName("loyaltyCardType") val loyaltyCardType: String?,
	val samsungPayDiscountApplied: String?,
	val redeemUnits: String?,
	val rewardUnits: String?,
	val pointsEarned: String?,
	val isFirstInMonth: Boolean,
	val createdAtTimestamp: Long?
)
