/*
 * Combines a promotion's required details and user progress with optional enrolment and earn
 * criteria.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionInformation(
    val details: PromotionDetails,
    val enrolmentCriteria: PromotionEnrolmentCriteria?,
    val earnCriteria: PromotionEarnCriteria?,
    val userProgress: PromotionUserProgress
)
