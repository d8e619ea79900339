/*
 * Carries one user's response to an interstitial zone; only the zone id must be given, and every
 * other field defaults to null.
 */
package com.p97.components.interstitials.model.request

data class UpdateUserInterstitialDataRequest(
    val interstitialZoneId: String,
    val userId: String? = null,
    val deviceId: String? = null,
    val userAction: String? = null,
    val clickedUrl: String? = null,
    val ctaClicked: String? = null
) {
    /**
     * Prints every property by name, including nulls.
     */
    override fun toString() =
        "UpdateUserInterstitialDataRequest(interstitialZoneId=$interstitialZoneId, userId=$userId, deviceId=$deviceId, userAction=$userAction, clickedUrl=$clickedUrl, ctaClicked=$ctaClicked)"
}
