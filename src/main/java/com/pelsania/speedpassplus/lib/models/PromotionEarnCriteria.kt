/*
 * Reads from JSON the conditions for earning under a promotion: the loyalty method, the minimum
 * volume and dollar amount per fill-up with their units, and the earn window kept as raw strings.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getIntOrNull
import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionEarnCriteria(
    val loyaltyMethodUsed: String?,
    val minVolumePerFillup: Int?,
    val unitVolume: String?,
    val minDollarPerFillup: Int?,
    val unitCurrency: String?,
    val earnStartDate: String?,
    val earnEndDate: String?
) {
    companion object {
        /**
         * A null object gives criteria with all seven fields null, and no default is put in place
         * of the integer minimums.
         */
        fun fromJSON(o: JSONObject?) =
            PromotionEarnCriteria(
                o?.getStringOrNull("loyaltyMethodUsed"),
                o?.getIntOrNull("minVolumePerFillup"),
                o?.getStringOrNull("unitVolume"),
                o?.getIntOrNull("minDollarPerFillup"),
                o?.getStringOrNull("unitCurrency"),
                o?.getStringOrNull("earnStartDate"),
                o?.getStringOrNull("earnEndDate")
            )
    }
}
