/*
 * Carries a promotion's enrolment action, type and start and end strings; every field may be null.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionEnrolmentCriteria(
    val enrolmentAction: String?,
    val enrolmentType: String?,
    val start: String?,
    val end: String?
)
