/*
 * Turns promotion data into display values: density-specific image fields, a reformatted end date
 * and a featured flag. Missing data gives an empty string or false.
 */
package com.aldedex.speedpassplus.util

import android.content.Context
import com.aldedex.speedpassplus.data.promotion.model.PromotionEnrolmentCriteria
import com.aldedex.speedpassplus.data.promotion.model.PromotionImage
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer
import com.aldedex.speedpassplus.data.promotion.offers.Resolution
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

object PromotionsUtils {

    /**
     * Takes the first image whose resolution matches, usually the name from getResolutionName.
     */
    fun getImageURLForDevice(images: List<PromotionImage>?, resolution: String): String {
        return images?.find { it.resolution == resolution }?.url ?: ""
    }

    fun getCStoreExpiryDate(enrolmentCriteria: PromotionEnrolmentCriteria?): String {
        var release = ""
        try {
            val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Converts yyyy-MM-dd to MM/dd/yyyy. A null criteria or end parses an empty string,
            // which throws, so an empty string is returned.
            release = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(apiFormat.parse(enrolmentCriteria?.end ?: ""))
        } catch (ex: ParseException) {
            Timber.e(ex)
        }
        return release
    }

    fun getOfferCardType(promotionOffer: PromotionOffer, resolution: String): String {
        return promotionOffer.images?.find { it.resolution == resolution }?.type ?: ""
    }

    fun isFeatured(promotionOffer: PromotionOffer): Boolean {
        return promotionOffer.isFeatured ?: false
    }

    fun getResolutionName(context: Context): String {
        val density = context.resources.displayMetrics.density
        return when {
            // Each bucket is a lower bound, so a density of 2.75 gives XHDPI and anything below
            // 1.5 gives MDPI.
            density >= 4.0f -> Resolution.XXXHDPI.value
            density >= 3.0f -> Resolution.XXHDPI.value
            density >= 2.0f -> Resolution.XHDPI.value
            density >= 1.5f -> Resolution.HDPI.value
            else -> Resolution.MDPI.value
        }
    }
}
