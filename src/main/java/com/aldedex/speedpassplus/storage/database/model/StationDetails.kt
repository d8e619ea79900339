/*
 * Holds the values shown for one station: name, logo, distance, address, styled hours, features,
 * gas list, coordinates, brand and offers. @JvmOverloads gives Java callers a constructor that
 * leaves out distance.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.text.SpannableString

data class StationDetails @JvmOverloads constructor(
    val name: String,
    val logo: Int,
    val distance: String = "",
    val address: String,
    val hours: SpannableString,
    val appEnabled: Boolean,
    val features: List<String>?,
    val gas: List<String>?,
    val latitude: Double,
    val longitude: Double,
    val brandName: String?,
    val offers: List<Offer>
)
