/*
 * Details of one promotion, mostly nullable strings; maxFillups is its only non-null number.
 */
package com.aldedex.speedpassplus.data.promotion.model

class PromotionDetails(
    val promoId: String?,
    val promoType: String?,
    val promoTypeDesc: String?,
    val maxFillups: Int,
    val numPointsPerFillup: String?,
    val numPointsEndOfPromo: Int?,
    val offerType: String?,
    val promoShortDesc: String?,
    val promoCode: String?,
    val promoLongDesc: String?,
    val featured: Boolean?,
    val allSites: Boolean?,
    val targetDevice: String?,  //I = IOS, A = Android
    val targetUrl: String?
)
{
    /**
     * To match a platform, compare targetDevice with an entry's value, so "A" equals
     * ANDROID.value.
     */
    enum class TargetDevice(val value: String)
    {
        IOS("I"),
        ANDROID("A")
    }
}
