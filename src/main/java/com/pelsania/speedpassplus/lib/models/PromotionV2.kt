/*
 * Top-level promotion model, built from the required promotionInformation and content objects,
 * with each handed to its own parser.
 */
package com.pelsania.speedpassplus.lib.models

import org.json.JSONObject

class PromotionV2(
    val promotionInformation: PromotionInformation,
    val content: PromotionContent
) {
    companion object {
        const val STATE_NOT_ELIGIBLE_SHOWN = "not-eligible-shown"
        const val STATE_COMPLETED_SHOWN = "completed-shown"

        fun fromJSON(o: JSONObject): PromotionV2 {
            // Both objects are fetched with throwing getters before either parser runs, so a
            // missing key fails with a JSONException before any nested parsing.
            val promoInfo = o.getJSONObject("promotionInformation")
            val content = o.getJSONObject("content")

            return PromotionV2(
                PromotionInformation.fromJSON(promoInfo),
                PromotionContent.fromJSON(content)
            )
        }
    }
}
