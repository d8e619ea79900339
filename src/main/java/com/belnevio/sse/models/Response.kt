/*
 * Gson maps a JSON response onto these classes: a version string and a list of typed objects.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("version")
    var version: String,

    @SerializedName("objs")
    var objs: List<Obj>,
) {
    /**
     * The data field stays a raw JsonElement, whatever the type string says.
     */
    data class Obj(
        @SerializedName("type")
        var type: String,

        @SerializedName("data")
        var data: JsonElement,
    )
}
