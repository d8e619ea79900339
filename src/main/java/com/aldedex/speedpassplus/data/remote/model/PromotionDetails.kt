/*
 * Describes a promotion; maxFillups is its only non-nullable field, and points per fillup is kept
 * as a String.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionDetails(
    val promoId: String?,
    val promoType: String?,
    val promoTypeDesc: String?,
    val maxFillups: Int,
    val numPointsPerFillup: String?,
    val numPointsEndOfPromo: Int?
)
