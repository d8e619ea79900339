/*
 * Holds a promotion's enrolment rules from JSON: start and end strings, the enrolment type and the
 * action. Only end is readable outside the class.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionEnrolmentCriteria {
    @Expose
    @SerializedName("start")
    private val start: String? = null

    @Expose
    @SerializedName("enrolmentType")
    private val enrolmentType: String? = null

    @Expose
    @SerializedName("end")
    val end: String? = null

    @Expose
    @SerializedName("enrolmentAction")
    private val enrolmentAction: String? = null
}
