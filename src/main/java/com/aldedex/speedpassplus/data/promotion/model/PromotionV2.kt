/*
 * Pairs required promotion information with optional content; the repository filters and maps a
 * list of these into offers.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionV2(
    val promotionInformation: PromotionInformation,
    val content: PromotionContent?
)
