/*
 * Holds a user's fillup count, points and enrolment state; only userId has a default, null.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionUserProgress(
    val userId: String? = null,
    val numFillupsCompleted: Int,
    val numPointsEarned: Int,
    val enrolled: Boolean,
    val enrolmentDate: String?,
    val userPromoState: String?,
    val premiumStatusEndDate: String?
)
