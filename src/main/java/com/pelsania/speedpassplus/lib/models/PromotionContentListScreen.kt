/*
 * Maps a JSON object to the list-screen content of a promotion, which holds three nullable
 * strings.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionContentListScreen(
    val id: String?,
    val heading: String?,
    val message: String?
) {
    companion object {
        /**
         * A null object gives an instance with every field null, because each getter is reached
         * through a safe call.
         */
        fun fromJSON(o: JSONObject?) =
            PromotionContentListScreen(
                o?.getStringOrNull("id"),
                o?.getStringOrNull("heading"),
                o?.getStringOrNull("message")
            )
    }
}
