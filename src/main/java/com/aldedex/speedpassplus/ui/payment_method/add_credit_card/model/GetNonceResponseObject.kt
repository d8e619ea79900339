/*
 * Data class whose type, token and code all default to null, so an empty instance is valid.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class GetNonceResponseObject(
    var type: String? = null,
    var token: Token? = null,
    var code: String? = null
)
