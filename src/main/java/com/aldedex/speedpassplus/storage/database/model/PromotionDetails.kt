/*
 * Describes one promotion's terms as Gson parses them: codes, short and long descriptions, offer
 * and promo types, point rules, and its reach through targetUrl, targetDevice and allSites. The
 * public fields can be read by other code. The private ones are filled from JSON but have no
 * accessor here.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionDetails {
    @Expose
    @SerializedName("promoCode")
    val promoCode: String? = null

    @Expose
    @SerializedName("promoLongDesc")
    val promoLongDesc: String? = null

    @Expose
    @SerializedName("promoShortDesc")
    val promoShortDesc: String? = null

    @Expose
    @SerializedName("promoId")
    val promoId: String? = null

    @Expose
    @SerializedName("offerType")
    val offerType: String? = null

    /**
     * Because this is a nullable Boolean, a missing key gives null, which is distinct from false.
     */
    @Expose
    @SerializedName("featured")
    val featured: Boolean? = null

    @Expose
    @SerializedName("targetUrl")
    val targetUrl: String? = null

    @Expose
    @SerializedName("targetDevice")
    val targetDevice: String? = null

    @SerializedName("maxFillups")
    private val maxFillups = 0

    @Expose
    @SerializedName("numPointsEndOfPromo")
    private val numPointsEndOfPromo: Int? = null

    @Expose
    @SerializedName("numPointsPerFillup")
    private val numPointsPerFillup: String? = null

    @Expose
    @SerializedName("promoTypeDesc")
    private val promoTypeDesc: String? = null

    @Expose
    @SerializedName("allSites")
    val allSites: Boolean? = null

    @Expose
    @SerializedName("promoType")
    private val promoType: String? = null

    /**
     * value holds each platform's one-letter code: "I" for IOS and "A" for ANDROID.
     */
    enum class TargetDevice(val value: String) {
        IOS("I"), ANDROID("A")
    }

}
