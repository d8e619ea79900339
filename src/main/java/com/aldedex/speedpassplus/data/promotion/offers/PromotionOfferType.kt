/*
 * Lists the offer-type codes the repository accepts; a promotion whose offerType matches none of
 * these values is dropped.
 */
package com.aldedex.speedpassplus.data.promotion.offers

enum class PromotionOfferType(val value : String) {
    CSTORE("CR"),
    SPECIAL_OFFER("CS"),
    EXXON_MOBIL("EM"),
    CHALLENGE("CH"),
    APPLE_OFFER("SP"),
    CITI_OFFER("CT")
}
