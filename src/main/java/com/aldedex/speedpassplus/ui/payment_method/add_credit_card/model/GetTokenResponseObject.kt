/*
 * Data class where isSuccessful starts false, so an instance built without arguments reads as
 * unsuccessful.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class GetTokenResponseObject (
    var isSuccessful: Boolean = false,
    var responseID: String? = null,
    var data: CardToken? = null
)
