/*
 * Holds one fuel purchase record (site, amount, payment, loyalty, points and UI-ready date and
 * time strings) as a parcelable data class that can be passed between Android components. Only
 * globalTransactionId lacks a default, so it must be given on construction, while the
 * SerializedName keys match their field names.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes and reads every constructor property, so Address and any added property must be
 * a type it can parcel. The redeem, reward and points counts default to the string "0" rather than
 * null, so an omitted count reads as zero.
 */
@Parcelize
data class TransactionData(
    var name: String? = null,
    var address: Address? = null,
    var createdDate: Date? = null, // Time and Date
    var month: String?= null,
    var fuelAmount: Double? = null,
    var siteStatus : String?=null,
    @SerializedName("paymentType")
    var paymentType: String? = null,
    var paymentSubType: String?=null,
    var carWash: String? = null,
    var formattedDate: String? = null,// to Display date in UI
    var formattedTime: String? = null,  // to Display time in UI
    var transactionID: String? = null,
    var locationId: String? = null,
    var gallonsPumped: String? = null,
    var globalTransactionId: String,
    var creditCardNumber: String?=null,
    var loyaltyCardNumber: String?=null,
    var siteBrandDescription: String?=null,
    @SerializedName("loyaltyCardType")
    var loyaltyCardType: String? = null,
    var samsungPayDiscountApplied: String? = null,
    var redeemUnits: String? = "0",
    var rewardUnits: String?  = "0",
    var pointsEarned: String?  = "0",
    var isFirstInMonth : Boolean = false,
    var createdAtTimestamp: Long? = null

) : Parcelable
