/*
 * Holds nullable earn conditions: per-fillup volume and dollar minimums with their units, and
 * string dates.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionEarnCriteria(
    val loyaltyMethodUsed: String?,
    val minVolumePerFillup: Int?,
    val unitVolume: String?,
    val minDollarPerFillup: Int?,
    val unitCurrency: String?,
    val earnStartDate: String?,
    val earnEndDate: String?
)
