/*
 * A label and value pair inside a points breakdown, read from the NM and VAL keys.
 */
package com.aldedex.speedpassplus.data.receipt.model

import com.google.gson.annotations.SerializedName

data class PointBreakDown(
        @SerializedName("NM") var label: String,
        @SerializedName("VAL") var value: String
)
