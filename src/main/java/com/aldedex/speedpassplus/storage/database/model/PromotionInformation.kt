/*
 * Groups a promotion's user progress, enrolment criteria, details and images as Gson parses them
 * from JSON.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionInformation {
    @Expose
    @SerializedName("userProgress")
    val userProgress: PromotionUserProgress? = null
    private val earnCriteria: PromotionEarnCriteria? = null

    @Expose
    @SerializedName("enrolmentCriteria")
    val enrolmentCriteria: PromotionEnrolmentCriteria? = null

    @Expose
    @SerializedName("details")
    val details: PromotionDetails? = null

    @Expose
    @SerializedName("images")
    val images: List<PromotionImage>? = null
}
