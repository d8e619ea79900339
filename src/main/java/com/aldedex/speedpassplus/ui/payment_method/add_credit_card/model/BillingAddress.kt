/*
 * Mutable holder for a nullable postal code, set through the constructor.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

class BillingAddress {
    constructor(postalCode: String?) {
        this.postalCode = postalCode
    }

    var postalCode: String? = null
}
