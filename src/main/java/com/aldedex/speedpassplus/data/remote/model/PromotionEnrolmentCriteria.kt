/*
 * Holds the nullable enrolment action and type, with start and end kept as strings.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionEnrolmentCriteria(
    val enrolmentAction: String?,
    val enrolmentType: String?,
    val start: String?,
    val end: String?
)
