/*
 * Builds the per-screen content of a promotion from one JSON object and hands each nested object
 * to that screen's own fromJSON parser.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getJSONObjectOrNull
import org.json.JSONObject

/**
 * The texts of one promotion for each screen that shows it; only the home-screen content is required.
 */
class PromotionContent(
    val homeScreen: PromotionContentHomeScreen,
    val listScreen: PromotionContentListScreen?,
    val detailsScreen: PromotionContentDetailsScreen?,
    val receiptsScreen: PromotionContentReceiptsScreen?
) {
    companion object {
        /**
         * homeScreen is read with getJSONObject, so a missing, null or non-object value throws
         * JSONException and no PromotionContent is built; the other three fall back to null. The
         * details content is read from the key promoDetailsScreen.
         */
        fun fromJSON(o: JSONObject) =
            PromotionContent(
                PromotionContentHomeScreen.fromJSON(o.getJSONObject("homeScreen")),
                o.getJSONObjectOrNull("listScreen")?.let { PromotionContentListScreen.fromJSON(it) },
                o.getJSONObjectOrNull("promoDetailsScreen")?.let { PromotionContentDetailsScreen.fromJSON(it) },
                o.getJSONObjectOrNull("receiptsScreen")?.let { PromotionContentReceiptsScreen.fromJSON(it) }
            )
    }
}
