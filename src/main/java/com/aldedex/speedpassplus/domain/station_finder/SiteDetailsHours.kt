/*
 * Site opening hours, with the gas list read from the JSON "GAS" key.
 */
package com.aldedex.speedpassplus.domain.station_finder

import com.google.gson.annotations.SerializedName

data class SiteDetailsHours(

    @SerializedName("GAS")
    val gas: List<String>?
)
