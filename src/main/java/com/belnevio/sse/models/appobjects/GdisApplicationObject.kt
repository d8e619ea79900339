/*
 * Maps a JSON object's "type" and "data" members onto a data class through Gson, and keeps shared
 * mutable numbers in a companion exposed to Java as static fields.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.GdisAppObjData

data class GdisApplicationObject(
        @SerializedName("type")
        override var type:String,
        @SerializedName("data")
        var data: GdisAppObjData? = null
) : IApplicationObject {
    /**
     * Each field gets its value from the helper functions below when the class is first loaded,
     * and any later reassignment is seen by every caller.
     */
    companion object {
        @JvmField
        var modulusDivisor = twoValue()
        @JvmField
        var stateCounter = 41
        @JvmField
        var stateStep = oneValue()
        @JvmField
        var expectedRemainder = zeroValue()
        @JvmStatic
        fun zeroValue() = 0
        @JvmStatic
        fun oneValue() = 1
        @JvmStatic
        fun twoValue() = 2
        @JvmStatic
        fun eightySevenValue() = 87
    }
}
