/*
 * Describes a request for offers around a location or a list of store ids, and reports which zones
 * and offers were already viewed. Coordinates and radius default to zero rather than null.
 */
package com.p97.components.interstitials.model.request

import com.squareup.moshi.Json

data class ZonedOfferRequest(
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    val radius: Double? = 0.0,
    val storeIds: List<String> = ArrayList(),
    val currentZoneId: String? = null,
    @Json(name = "intersticeZoneViewed")
    val interstitialZones: List<IntersticeZone>? = null
) {

    data class IntersticeZone(
        val zoneId: String? = null,
        val offerIds: List<String>? = null
    ) {
        override fun toString(): String {
            return "InterstitialZones{\n zoneId='$zoneId'\n offerIds=$offerIds}\n"
        }
    }

    override fun toString(): String {
        return "ZonedOfferRequest{\n latitude=$latitude\n longitude=$longitude\n radius=$radius\n " +
                "storeIds=$storeIds\n currentZoneId='$currentZoneId'\n interstitialZones=" +
                "$interstitialZones}"
    }

}
