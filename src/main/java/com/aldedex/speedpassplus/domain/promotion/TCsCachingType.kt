/*
 * Maps an offer type string to the key TCsCache uses. A value matching none of the three known
 * offer types yields null, so that offer's TCs are neither cached nor looked up.
 */
package com.aldedex.speedpassplus.domain.promotion

import com.aldedex.speedpassplus.data.promotion.offers.PromotionOfferType

enum class TCsCachingType {
    BY_OFFER_TYPE,
    BY_PROMO_CODE;

    companion object {
        // Promo offers are cached per promo code, c-store offers per offer type
        fun getTCsCachingType(offerType: String): TCsCachingType? {
            return if (listOf(PromotionOfferType.EXXON_MOBIL.value, PromotionOfferType.SPECIAL_OFFER.value).contains(offerType)) {
                BY_PROMO_CODE
            } else if (offerType == PromotionOfferType.CSTORE.value) {
                BY_OFFER_TYPE
            } else null
        }
    }

}
