/*
 * Card identifiers sent under the MUID and CUID request keys.
 */
package com.aldedex.speedpassplus.domain.payment_methods

data class CardParams(
    val cardMuid: String,
    val cardCuid: String
)
