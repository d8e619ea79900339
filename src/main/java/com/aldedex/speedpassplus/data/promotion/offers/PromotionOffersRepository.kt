/*
 * Reads the stored promotion response from PromotionDao on the IO dispatcher and turns it into
 * offers. The companion mapper applies filters in a fixed order (accepted offer type, then
 * complete images or the Citi exception, then non-iOS target) before copying fields into
 * PromotionOffer. The mapper uses no instance state, so it can be called without a repository.
 */
package com.aldedex.speedpassplus.data.promotion.offers

import com.aldedex.speedpassplus.data.promotion.PromotionDao
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse
import com.aldedex.speedpassplus.data.promotion.model.PromotionDetails
import com.aldedex.speedpassplus.data.promotion.model.PromotionImage
import com.aldedex.speedpassplus.data.promotion.model.PromotionInformation
import com.aldedex.speedpassplus.data.promotion.model.PromotionV2

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exact image count an offer must carry; a list of 4 or 6 images fails even when every image is
 * complete.
 */
const val IMAGE_ARRAY_SIZE = 5

/**
 * PromotionOffersRepository allows fetching promotion offers from the promotion dao.
 *
 */

class PromotionOffersRepository @Inject constructor(private val promotionDao: PromotionDao) {
    /**
     * Returns null when the DAO gives null or the response has no promotionsV2.
     */
    suspend fun getPromotionOffers(): List<PromotionOffer>? {
        return withContext(Dispatchers.IO) {
            mapResponseToPromotionOffers(promotionDao.getPromotionResponse())
        }
    }

    companion object {
        fun mapResponseToPromotionOffers(promotionResponse: GetPromotionsResponse?): List<PromotionOffer>? {
            // A null response or null promotionsV2 gives null rather than an empty list; an item
            // is kept if its images pass, or failing that, if it is a Citi offer.
            return promotionResponse?.promotionsV2?.filter(::isPromotionOffer)?.filter {
                hasNoMissingImageElement(it.promotionInformation) || isCitiOfferType(it)
            }?.filter {
                // Drops promotions whose target device equals the iOS value.
                it.promotionInformation.details.targetDevice != PromotionDetails.TargetDevice.IOS.value
            }?.map {
                PromotionOffer(
                    offerType = it.promotionInformation.details.offerType,
                    promoShortDesc = it.promotionInformation.details.promoShortDesc,
                    promoLongDesc = it.promotionInformation.details.promoLongDesc,
                    promoCode = it.promotionInformation.details.promoCode,
                    promoId = it.promotionInformation.details.promoId,
                    enrolmentCriteria = it.promotionInformation.enrolmentCriteria,
                    images = it.promotionInformation.images,
                    isFeatured = it.promotionInformation.details.featured,
                    allSites = it.promotionInformation.details.allSites,
                    targetUrl = it.promotionInformation.details.targetUrl
                )
            }
        }

        private fun isPromotionOffer(promotionV2: PromotionV2): Boolean =
            PromotionOfferType.values().map { it.value }
                .contains(promotionV2.promotionInformation.details.offerType)

        private fun isCitiOfferType(promotionV2: PromotionV2) =
            promotionV2.promotionInformation.details.offerType == PromotionOfferType.CITI_OFFER.value

        /**
         * Because && short-circuits, images!! runs only after hasImages has found a non-null list;
         * a Citi offer with null images gets false here instead of an exception, then passes the
         * Citi check.
         */
        private fun hasNoMissingImageElement(promotionInformation: PromotionInformation) =
            hasImages(
                promotionInformation
            ) && hasAllImageElements(promotionInformation.images!!)

        private fun hasImages(promotionInformation: PromotionInformation) =
            promotionInformation.images != null && promotionInformation.images.size == IMAGE_ARRAY_SIZE

        private fun hasAllImageElements(images: List<PromotionImage>) =
            images.all(::hasNoElementMissing)

        /**
         * An image counts only if its resolution is a Resolution value, its type is a
         * PromotionTemplates value and its url is non-empty; .and evaluates both sides, but all
         * three must hold.
         */
        private fun hasNoElementMissing(image: PromotionImage) =
            (Resolution.values().map { it.value }
                .contains(image.resolution)).and(PromotionTemplates.values().map { it.value }
                .contains(image.type)) && !image.url.isNullOrEmpty()
    }
}
