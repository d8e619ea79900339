/*
 * Describes one promotion image from JSON by resolution, URL, type and size. The size field is
 * private, and the rest are public.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionImage {
    @Expose
    @SerializedName("resolution")
    val resolution: String? = null

    @Expose
    @SerializedName("url")
    val url: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("size")
    private val size: String? = null
}
