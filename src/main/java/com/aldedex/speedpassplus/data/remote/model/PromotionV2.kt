/*
 * Pairs a promotion's information with its screen content; both are required.
 */
package com.aldedex.speedpassplus.data.remote.model

class PromotionV2(
    val promotionInformation: PromotionInformation,
    val content: PromotionContent
)
