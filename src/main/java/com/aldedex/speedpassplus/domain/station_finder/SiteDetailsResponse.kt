/*
 * Parsed site details. promotionOffers is a var because the offers are assigned after the JSON is
 * parsed.
 */
package com.aldedex.speedpassplus.domain.station_finder

import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer

data class SiteDetailsResponse(

    val features: List<String>?,

    var hours: SiteDetailsHours?,

    val name: String?,

    val siteId: String?,

    var promotionOffers: List<PromotionOffer> = emptyList()
)
