/*
 * Parses the core details of a promotion from JSON: its identifier, type and description, and its
 * limits on fill-ups and points.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getIntOrNull
import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionDetails(
    val promoId: String?,
    val promoType: String?,
    val promoTypeDesc: String?,
    val maxFillups: Int,
    val numPointsPerFillup: Int,
    val numPointsEndOfPromo: Int?
) {
    companion object {
        fun fromJSON(o: JSONObject) =
            PromotionDetails(
                o.getStringOrNull("promoId"),
                o.getStringOrNull("promoType"),
                o.getStringOrNull("promoTypeDesc"),
                o.getIntOrNull("maxFillups") ?: -1,
                o.getIntOrNull("numPointsPerFillup") ?: -1,
                o.getIntOrNull("numPointsEndOfPromo")
            )
    }
}
