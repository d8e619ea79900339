/*
 * Holds the promo code, offer type and site flag that select which T&Cs load.
 */
package com.aldedex.speedpassplus.domain.promotion

data class TCsParams(
        var promoCode: String,
        var offerType: String,
        var fromSite: Boolean = false
)
