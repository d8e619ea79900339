/*
 * Holds both wallet defaults as strings, which are sent unchanged as each setting's "VAL".
 */
package com.aldedex.speedpassplus.domain.payment_methods

data class EditDigitalWalletParams(
        val defaultSPay: String,
        val defaultGooglePay: String)
