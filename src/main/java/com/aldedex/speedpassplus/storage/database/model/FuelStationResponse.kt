/*
 * Gson fills sites from the JSON sites array, or leaves it null.
 */
package com.aldedex.speedpassplus.storage.database.model

import com.google.gson.annotations.SerializedName

class FuelStationResponse (
    @SerializedName("sites")
    val sites: List<FuelStation>? = null
)
