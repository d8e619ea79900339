/*
 * Inputs for fetching promotions; premium status handling is skipped when delayGetPremiumStatus is
 * true.
 */
package com.aldedex.speedpassplus.domain.promotion

data class PromotionParams(
    val locationId: String?,
    val delayGetPremiumStatus: Boolean = false
)
