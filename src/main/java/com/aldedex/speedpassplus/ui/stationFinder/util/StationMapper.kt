/*
 * Turns a fuel station and its optional site-details response into a StationDetails for display.
 * The injected application context supplies localized strings and the screen resolution used to
 * pick offer images. The hours line comes from running OperationHoursUtility over the site's gas
 * list, with the closed word coloured red. Promotion offers are limited in count and in text
 * length before being mapped to Offer objects.
 */
package com.aldedex.speedpassplus.ui.stationFinder.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.aldedex.speedpassplus.domain.station_finder.SiteDetailsHours
import com.aldedex.speedpassplus.domain.station_finder.SiteDetailsResponse
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.util.PromotionsUtils
import javax.inject.Inject

class StationMapper @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * When siteDetails is null, features and gas become null, the hours text reads as not
     * available, and offers is an empty list. Distance keeps one decimal, so 2.345 becomes "2.3
     * mi".
     */
    fun map(fuelStation: FuelStation, siteDetails: SiteDetailsResponse?): StationDetails {
        return StationDetails(
            name = fuelStation.name ?: "",
            logo = getStationDetailLogo(fuelStation),
            distance = "%.1f mi".format(fuelStation.distance),
            address = fuelStation.address?.address1 ?: "",
            features = siteDetails?.features?.toMutableList(),
            hours = getStationHour(siteDetails?.hours),
            gas = siteDetails?.hours?.gas?.toMutableList(),
            latitude = fuelStation.latitude,
            longitude = fuelStation.longitude,
            brandName = fuelStation.stationBrand,
            offers = getCStoreOffers(
                PromotionsUtils.getResolutionName(context),
                siteDetails?.promotionOffers.orEmpty()
            ),
            appEnabled = fuelStation.hasSpeedpassPlus
        )
    }

    private fun getStationHour(hours: SiteDetailsHours?): SpannableString {
        // Null hours or a null gas list turns into an empty list, which the utility reports as
        // UNAVAILABLE.
        val operationHoursUtility = OperationHoursUtility(hours?.gas.orEmpty())
        val (status, dateInfo) = operationHoursUtility.getStationAvailability()

        return when (status) {
            StationAvailability.OPEN_24_HOURS -> SpannableString(context.getString(R.string.open_24_hours))
            StationAvailability.OPEN -> SpannableString(context.getString(R.string.opening_until, dateInfo))
            // dateInfo is the next opening time, or an empty string when getClosingDate finds
            // neither case.
            StationAvailability.CLOSED -> SpannableString(getColoredClosedText(context.getString(R.string.closed_until, dateInfo)))
            StationAvailability.UNAVAILABLE -> SpannableString(context.getString(R.string.hours_not_available))
        }
    }

    private fun getColoredClosedText(text: String): SpannableString {
        val closedString = context.getString(R.string.closed)
        return SpannableString(text).apply {
            // The search ignores case and finds the first match of the closed word in the full
            // sentence, so only that word is coloured red.
            val start = text.indexOf(closedString, ignoreCase = true)
            val end = start + closedString.length
            setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun getCStoreOffers(resolution: String, promotionOffers: List<PromotionOffer>): List<Offer> {
        // Keeps at most the first 25 offers in list order. Short descriptions are cut to 100
        // characters and long ones to 1000, and missing text becomes empty strings.
        return promotionOffers.take(25).map { offer ->
            Offer(
                shortDescription = offer.promoShortDesc?.take(100).orEmpty(),
                longDescription = offer.promoLongDesc?.take(1000).orEmpty(),
                imageURL = PromotionsUtils.getImageURLForDevice(offer.images, resolution),
                expiryDate = PromotionsUtils.getCStoreExpiryDate(offer.enrolmentCriteria),
                cardType = PromotionsUtils.getOfferCardType(offer, resolution),
                promoCode = offer.promoCode.orEmpty(),
                offerType = offer.offerType.orEmpty(),
                featured = offer.isFeatured ?: false
            )
        }
    }
}
