/*
 * Data class whose tokenType defaults to the string "CLAIM_CHECK_NONCE" but can be reassigned
 * afterwards.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

data class ReferenceToken(
    var tokenType: String = "CLAIM_CHECK_NONCE"
)
