/*
 * Plain mutable holder of entered card values, with cardType defaulting to "MASTERCARD" when
 * omitted.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

class CardDetailsRequest(var cardNumber: String, var expiryDate: String, var securityCode: String,
var zipCode: String, var city: String, var cardType: String = "MASTERCARD")
