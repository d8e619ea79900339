/*
 * Lists the states an offers carousel can take: a list of offers, or one of three fixed states
 * that carry no data.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter.model

import com.aldedex.speedpassplus.ui.promotion.Offer

sealed class OffersCarouselState {
    data class Offers(val offers: List<Offer>) : OffersCarouselState()
    object Default: OffersCarouselState()
    object PhoenixInstantSavings: OffersCarouselState()
    object AchBimInstantSavings: OffersCarouselState()
}
