/*
 * Records one user's progress on a promotion: fillups completed, points earned, enrolment state
 * and dates, with only userId defaulting to null.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionUserProgress(
    val userId: String? = null,
    val numFillupsCompleted: Int,
    val numPointsEarned: Int,
    val enrolled: Boolean,
    val enrolmentDate: String?,
    val userPromoState: String?,
    val premiumStatusEndDate: String?
)
