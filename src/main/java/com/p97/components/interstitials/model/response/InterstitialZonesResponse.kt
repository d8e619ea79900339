/*
 * Holds one interstitial zone's id and name, which toString prints in a fixed labelled form.
 */
package com.p97.components.interstitials.model.response

data class InterstitialZonesResponse(val zoneId: String, val zoneName: String) {

    override fun toString(): String {
        return "InterstitialZonesResponse(zoneId=$zoneId, zoneName=$zoneName)"
    }
}
