/*
 * Flattened view of one promotion that the repository builds from a PromotionV2 by copying detail
 * fields plus enrolment criteria and images; as a data class it compares by value.
 */
package com.aldedex.speedpassplus.data.promotion.offers

import com.aldedex.speedpassplus.data.promotion.model.PromotionEnrolmentCriteria
import com.aldedex.speedpassplus.data.promotion.model.PromotionImage

data class PromotionOffer(
    val offerType: String?,
    val promoShortDesc: String?,
    val promoLongDesc: String?,
    val promoCode: String?,
    val promoId: String?,
    val enrolmentCriteria: PromotionEnrolmentCriteria?,
    val images: List<PromotionImage>?,
    val isFeatured: Boolean?,
    val allSites: Boolean?,
    val targetUrl: String?
)
