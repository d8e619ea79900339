/*
 * Plain holder for a card's expiry; the constructor sets both parts, and the mutable properties
 * can be reassigned afterwards.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

/**
 * Month and year of a card's expiry, each already encrypted by the caller; both may be null.
 */
class ExpiryDate {
    constructor(month: String?, year: String?) {
        this.month = month
        this.year = year
    }

    var month: String? = null
    var year: String? = null
}
