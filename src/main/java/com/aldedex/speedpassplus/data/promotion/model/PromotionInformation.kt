/*
 * Groups a promotion's required details with optional images, enrolment and earn criteria, and
 * user progress; the repository reads these to filter and build offers.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionInformation(
    val details: PromotionDetails,
    val images: List<PromotionImage>?,
    val enrolmentCriteria: PromotionEnrolmentCriteria?,
    val earnCriteria: PromotionEarnCriteria?,
    val userProgress: PromotionUserProgress?
)
