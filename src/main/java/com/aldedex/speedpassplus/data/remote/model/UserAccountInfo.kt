/*
 * Holds a user's account state in one data class: response status, flags, limits kept as strings,
 * and lists of cards, transactions, car wash codes, settings, loyalty cards and announcements.
 * Every property has a default, so the class can be built with no arguments.
 */
package com.aldedex.speedpassplus.data.remote.model

/**
 * Each instance gets fresh list defaults. loyaltyList and announcements are nullable, so readers
 * must handle both null and empty.
 */
data class UserAccountInfo(

    var id : String = "",

    var responseCode : String? = null,

    var responseMessage : String? = null,

    var authRequired : Boolean? = null,

    var isTempPassword : Boolean = false,

    var maxPaymentTypes : String? = null,

    var maxAddVelocityNumber : String? = null,

    var maxAddVelocityTimeframe : String? = null,

    var showAppReviewPrompt : Boolean = false,

    var useExxonRewards : Boolean = false,

    var RCMaxMileStonePoints : String? = null,

    var RCMaxPointsCashValue : String? = null,

    var lastCarWashCodes : ArrayList<CarWashCodes> = ArrayList(),

    var transactionHistoryList : ArrayList<TransactionData> = arrayListOf(),

    var cardList : ArrayList<PaymentCard> = arrayListOf(),

    var userSettings : ArrayList<UserSettings> = arrayListOf(),

    var loyaltyList : ArrayList<LoyaltyCard>? = ArrayList<LoyaltyCard>(),

    var announcements : List<Announcement>? = emptyList(),

    var userInfo : UserInfo? = null,

    var application: Application? = null,

    var applyAndBuyText: ApplyAndBuyText? = null

)
