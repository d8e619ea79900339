/*
 * Describes one promotion image; the repository checks its resolution, type and url before keeping
 * most offers.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionImage(
    val size: String?,
    val type: String?,
    val resolution: String?,
    val url: String?
)
