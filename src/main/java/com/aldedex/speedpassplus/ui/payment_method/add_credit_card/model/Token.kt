/*
 * Data class of three nullable strings, all null by default, compared by value.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class Token(
    var tokenType: String? = null,
    var tokenProvider: String? = null,
    var tokenId: String? = null
)
