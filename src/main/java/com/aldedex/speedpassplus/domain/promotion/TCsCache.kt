/*
 * Keeps TCs text in an in-memory list, keyed either by promo code or by offer type as
 * TCsCachingType decides from the offer type. Lookups and inserts both go through that decision,
 * so offer types it does not recognise are never stored or found.
 */
package com.aldedex.speedpassplus.domain.promotion

import timber.log.Timber

object TCsCache {

    private val list = ArrayList<TCsObject>()

    /**
     * Returns the first entry that matches on the key chosen by the caching type, and the other
     * argument is ignored. For example, an offer type cached by type matches whatever promoCode is
     * passed.
     */
    fun getTCsCache(promoCode: String, offerType: String): TCsObject? {
        val tCsCachingType = TCsCachingType.getTCsCachingType(offerType)
        return list.find {
            (tCsCachingType == TCsCachingType.BY_OFFER_TYPE && it.offerType == offerType) || (tCsCachingType == TCsCachingType.BY_PROMO_CODE && it.promoCode == promoCode)
        }
    }

    fun cacheTCs(promoCode: String, offerType: String, text: String?) {
        val tCsCachingType = TCsCachingType.getTCsCachingType(offerType)
        when (tCsCachingType) {
            TCsCachingType.BY_PROMO_CODE -> cacheTCsByPromoCode(promoCode, text)
            TCsCachingType.BY_OFFER_TYPE -> cacheTCsByOfferType(offerType, text)
            // Unrecognised offer types are silently not cached.
            null -> {
            }
        }
    }

    private fun cacheTCsByOfferType(offerType: String, text: String?) {
        val tCsObject = TCsObject(
            offerType = offerType,
            text = text
        )
        list.add(tCsObject)
        Timber.d("T&Cs of the type '${offerType}' were added to the cache")
    }

    private fun cacheTCsByPromoCode(promoCode: String, text: String?) {
        val tCsObject = TCsObject(
            promoCode = promoCode,
            text = text
        )
        list.add(tCsObject)
        Timber.d("T&Cs of the promo '${promoCode}' were added to the cache")
    }

    fun clear() {
        list.clear()
    }

}
