/*
 * Parses the enrolment rules of a promotion from JSON into four nullable strings, with start and
 * end left unparsed.
 */
package com.pelsania.speedpassplus.lib.models

import com.pelsania.speedpassplus.lib.utilities.getStringOrNull
import org.json.JSONObject

class PromotionEnrolmentCriteria(
    val enrolmentAction: String?,
    val enrolmentType: String?,
    val start: String?,
    val end: String?
) {
    companion object {
        /**
         * A null object gives an instance whose four fields are all null.
         */
        fun fromJSON(o: JSONObject?) =
            PromotionEnrolmentCriteria(
                o?.getStringOrNull("enrolmentAction"),
                o?.getStringOrNull("enrolmentType"),
                o?.getStringOrNull("start"),
                o?.getStringOrNull("end")
            )
    }
}
