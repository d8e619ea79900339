/*
 * Builds one applied promotion from JSON and accepts either of two key names for each value.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getIntOrNull
import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

/**
 * A promotion applied to a transaction (its code, e.g. "Q1_PROMO", and the amount it gave), as a receipt lists it.
 */
class AppliedPromotion(
    val appliedPromotion: String?,
    val appliedPromotionAmount: Int
) {
    companion object {
        /**
         * The first key wins when both are present. A missing code stays null, while an amount
         * missing under both keys becomes 0.
         */
        fun fromJSON(o: JSONObject) =
            AppliedPromotion(
                o.getStringOrNull("appliedPromotion") ?: o.getStringOrNull("promotion"),
                o.getIntOrNull("appliedPromotionAmount") ?: o.getIntOrNull("amount") ?: 0
            )
    }
}
