/*
 * Holds the text for one promotion on a list screen: a message, an id and a heading. Gson fills
 * these from JSON, and each stays null when its key is absent.
 */
package com.aldedex.speedpassplus.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionContentListScreen {
    @Expose
    @SerializedName("message")
    private val message: String? = null

    @Expose
    @SerializedName("id")
    private val id: String? = null

    @Expose
    @SerializedName("heading")
    private val heading: String? = null
}
