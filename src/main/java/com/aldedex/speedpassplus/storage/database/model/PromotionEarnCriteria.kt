/*
 * Holds the conditions under which a promotion earns: start and end dates as strings, the loyalty
 * method, the currency and volume units, and the minimum volume and dollar amounts per fill-up.
 * All fields are private and null when absent.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionEarnCriteria {
    @Expose
    @SerializedName("earnStartDate")
    private val earnStartDate: String? = null

    @Expose
    @SerializedName("unitCurrency")
    private val unitCurrency: String? = null

    @Expose
    @SerializedName("loyaltyMethodUsed")
    private val loyaltyMethodUsed: String? = null

    @Expose
    @SerializedName("unitVolume")
    private val unitVolume: String? = null

    @Expose
    @SerializedName("minVolumePerFillup")
    private val minVolumePerFillup: Int? = null

    @Expose
    @SerializedName("minDollarPerFillup")
    private val minDollarPerFillup: Int? = null

    @Expose
    @SerializedName("earnEndDate")
    private val earnEndDate: String? = null
}
