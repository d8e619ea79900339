package com.aldedex.speedpassplus.data.remote.model

import android.text.SpannableString
import com.aldedex.speedpassplus.ui.promotion.Offer

// base data class required to present UI
data class StationDetails(
    var name: String,
    var logo: Int,
    var distance: String = "",
    var address: String,
    var hours: SpannableString,
    var appEnabled: Boolean = true,
    var features: MutableList<String>?,
    var gas: MutableList<String>?,
    var latitude: Double,
    var longitude: Double,
    var brandName: String?,
    val offers: List<Offer>
)
