/*
 * Builds the home-screen content for a promotion from a JSON object. It reads five string fields
 * through nullable getters, so each property can be null and the parse does not fail.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionContentHomeScreen(
    val id: String?,
    val icon: String?,
    val heading: String?,
    val message: String?,
    val messagePopup: String?
) {
    companion object {
        fun fromJSON(o: JSONObject) =
            PromotionContentHomeScreen(
                o.getStringOrNull("id"),
                o.getStringOrNull("icon"),
                o.getStringOrNull("heading"),
                o.getStringOrNull("message"),
                o.getStringOrNull("messagePopup")
            )
    }
}
