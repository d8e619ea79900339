/*
 * Assembles the information for a promotion by taking four nested objects out of the JSON and
 * handing each one to its own model parser.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getJSONObjectOrNull
import org.json.JSONObject

class PromotionInformation(
    val details: PromotionDetails,
    val enrolmentCriteria: PromotionEnrolmentCriteria?,
    val earnCriteria: PromotionEarnCriteria?,
    val userProgress: PromotionUserProgress
) {
    companion object {
        fun fromJSON(o: JSONObject): PromotionInformation {
            // details and userProgress use the throwing org.json getter, so a missing key stops
            // the whole parse with a JSONException, while the two criteria objects use the
            // nullable getter because their parsers accept null.
            val details = o.getJSONObject("details")
            val enrolmentCriteria = o.getJSONObjectOrNull("enrolmentCriteria")
            val earnCriteria = o.getJSONObjectOrNull("earnCriteria")
            val userProgress = o.getJSONObject("userProgress")

            return PromotionInformation(
                PromotionDetails.fromJSON(details),
                PromotionEnrolmentCriteria.fromJSON(enrolmentCriteria),
                PromotionEarnCriteria.fromJSON(earnCriteria),
                PromotionUserProgress.fromJSON(userProgress)
            )
        }
    }
}
