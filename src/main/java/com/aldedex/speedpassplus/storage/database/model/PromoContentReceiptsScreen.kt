/*
 * Holds the id and message for a promotion's receipts screen, both private with no accessors, so
 * Gson fills them by reflection.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoContentReceiptsScreen {

    @SerializedName("id")
    @Expose
    private val id:String? = null

    @SerializedName("message")
    @Expose
    private val message:String? = null
}
