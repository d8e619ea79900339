/*
 * Carries a promotion's earn conditions: loyalty method, per-fillup volume and dollar minimums
 * with units, and an earn window.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionEarnCriteria(
    val loyaltyMethodUsed: String?,
    val minVolumePerFillup: Int?,
    val unitVolume: String?,
    val minDollarPerFillup: Int?,
    val unitCurrency: String?,
    val earnStartDate: String?,
    val earnEndDate: String?
)
