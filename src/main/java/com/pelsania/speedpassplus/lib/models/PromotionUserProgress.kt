/*
 * Parses from JSON the progress of one user in a promotion: fill-ups completed, points earned and
 * enrolment status.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getBooleanOrNull
import com.pelsania.speedpassplus.lib.utilities.getIntOrNull
import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionUserProgress(
    val userId: String? = null,
    val numFillupsCompleted: Int,
    val numPointsEarned: Int,
    val enrolled: Boolean,
    val enrolmentDate: String?
) {
    companion object {
        /**
         * The counts default to -1 and enrolled to false when their getters yield null. The userId
         * default of null applies only to direct construction, since fromJSON always passes a
         * value.
         */
        fun fromJSON(o: JSONObject) =
            PromotionUserProgress(
                o.getStringOrNull("userId"),
                o.getIntOrNull("numFillupsCompleted") ?: -1,
                o.getIntOrNull("numPointsEarned") ?: -1,
                o.getBooleanOrNull("enrolled") ?: false,
                o.getStringOrNull("enrolmentDate")
            )
    }
}
