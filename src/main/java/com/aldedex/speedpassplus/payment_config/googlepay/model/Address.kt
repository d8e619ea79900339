/*
 * An immutable address value that @Parcelize makes Parcelable, so it can be passed in Intents and
 * Bundles between Android components.
 */
package com.aldedex.speedpassplus.payment_config.googlepay.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val addressLine1: String,
    val cityOrTown: String,
    val state: String,
    val postalOrZipCode: String,
    val countryCode: String
) : Parcelable
