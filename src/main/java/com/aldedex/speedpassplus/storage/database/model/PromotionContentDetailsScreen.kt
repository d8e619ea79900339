/*
 * Models a promotion's detail-screen text as Gson parses it from JSON, with private fields matched
 * by their serialized names. The getters expose the heading, the id and the message lines. A key
 * missing from the JSON leaves its field null.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionContentDetailsScreen {
    @Expose
    @SerializedName("iconBackground")
    private val iconBackground: String? = null

    @Expose
    @SerializedName("icon")
    private val icon: String? = null

    @Expose
    @SerializedName("message")
    private val message: String? = null

    @Expose
    @SerializedName("heading")
    private val heading: String? = null

    /**
     * The three body lines are filled separately, so any of them can be null while the others hold
     * text.
     */
    @Expose
    @SerializedName("messageLine3")
    private val messageLine3: String? = null

    @Expose
    @SerializedName("messageLine2")
    private val messageLine2: String? = null

    @Expose
    @SerializedName("messageLine1")
    private val messageLine1: String? = null

    @Expose
    @SerializedName("id")
    private val id: String? = null
    /**
     * Each getter returns the raw parsed value with no default, so callers must handle null.
     */
    fun getHeading(): String? {
        return heading
    }

    fun getId(): String? {
        return id
    }

    fun getMessage(): String? {
        return message
    }

    fun getMessageLine1(): String? {
        return messageLine1
    }

    fun getMessageLine2(): String? {
        return messageLine2
    }

    fun getMessageLine3(): String? {
        return messageLine3
    }
}
