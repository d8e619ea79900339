/*
 * Pairs a promotion's display content with its promotionInformation; both are filled by Gson and
 * null when missing. Room stores lists of these through PromotionConverters.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionV2 {
    @Expose
    @SerializedName("content")
    val content: PromotionContent? = null

    @Expose
    @SerializedName("promotionInformation")
    val promotionInformation: PromotionInformation? = null
}
