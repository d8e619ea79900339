/*
 * Holds a promotion's home-screen content from JSON: popup message, message, icon, id and heading.
 * Each field is private and null when its key is absent.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionContentHomeScreen {
    @Expose
    @SerializedName("messagePopup")
    private val messagePopup: String? = null

    @Expose
    @SerializedName("message")
    private val message: String? = null

    @Expose
    @SerializedName("icon")
    private val icon: String? = null

    @Expose
    @SerializedName("id")
    private val id: String? = null

    @Expose
    @SerializedName("heading")
    private val heading: String? = null
}
