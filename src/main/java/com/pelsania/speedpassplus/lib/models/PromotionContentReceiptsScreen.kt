/*
 * Reads two optional strings from one JSON object into an immutable holder; a key that is absent
 * or JSON null gives null.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

/**
 * Content shown on a receipt that the promotion applied to.
 */
class PromotionContentReceiptsScreen(
    val id: String?,
    val message: String?
) {
    companion object {
        fun fromJSON(o: JSONObject) =
            PromotionContentReceiptsScreen(
                o.getStringOrNull("id"),
                o.getStringOrNull("message")
            )
    }
}
