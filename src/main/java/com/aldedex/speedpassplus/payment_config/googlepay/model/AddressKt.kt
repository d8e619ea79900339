/*
 * Maps a Google Pay CardInfo's billing address onto the app's Address, giving null when the card
 * carries no billing address.
 */
@file:JvmName("AddressKt")

package com.aldedex.speedpassplus.payment_config.googlepay.model

import com.google.android.gms.wallet.CardInfo

fun CardInfo.toAddress(): Address? =
    billingAddress?.let {
        Address(
            it.address1,
            it.locality,
            it.administrativeArea,
            it.postalCode,
            it.countryCode
        )
    }
