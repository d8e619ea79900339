/*
 * Reads five optional strings from one JSON object into an immutable holder; a key that is absent
 * or JSON null gives null.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

/**
 * Content shown on the promotion details screen; icon and iconBackground mark the earned and the open fill-ups.
 */
class PromotionContentDetailsScreen(
    val id: String?,
    val heading: String?,
    val message: String?,
    val icon: String?,
    val iconBackground: String?
) {
    companion object {
        /**
         * getStringOrNull uses getString, which turns a number or boolean under the key into its
         * text form instead of failing.
         */
        fun fromJSON(o: JSONObject) =
            PromotionContentDetailsScreen(
                o.getStringOrNull("id"),
                o.getStringOrNull("heading"),
                o.getStringOrNull("message"),
                o.getStringOrNull("icon"),
                o.getStringOrNull("iconBackground")
            )
    }
}
