/*
 * Holds a user's standing in one promotion, as parsed from JSON: points earned, fill-ups
 * completed, enrolment flag and date, premium status end date, and promo state.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionUserProgress {
    @Expose
    @SerializedName("numPointsEarned")
    private val numPointsEarned = 0

    @Expose
    @SerializedName("enrolmentDate")
    private val enrolmentDate: String? = null

    @Expose
    @SerializedName("userId")
    private val userId: String? = null

    /**
     * Primitive fields start at 0 or false, so a missing key reads as zero fill-ups rather than
     * null.
     */
    @Expose
    @SerializedName("numFillUpsCompleted")
    val numFillUpsCompleted = 0

    @Expose
    @SerializedName("enrolled")
    private val enrolled = false

    @Expose
    @SerializedName("premiumStatusEndDate")
    val premiumStatusEndDate: String? = null

    @Expose
    @SerializedName("userPromoState")
    val userPromoState: String? = null
}
