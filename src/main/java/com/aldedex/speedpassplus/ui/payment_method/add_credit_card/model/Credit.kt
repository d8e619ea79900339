/*
 * Mutable card holder that nests a BillingAddress and an ExpiryDate alongside number, type and
 * security code. Every value is nullable, and the constructor only copies its arguments into the
 * matching properties.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

class Credit {
    constructor(
        cardNumber: String?,
        cardType: String?,
        billingAddress: BillingAddress?,
        expiryDate: ExpiryDate?,
        securityCode: String?
    ) {
        this.cardNumber = cardNumber
        this.cardType = cardType
        this.billingAddress = billingAddress
        this.expiryDate = expiryDate
        this.securityCode = securityCode
    }

    var cardNumber: String? = null
    var cardType: String? = null
    var billingAddress: BillingAddress? = null
    var expiryDate: ExpiryDate? = null
    var securityCode: String? = null
}
