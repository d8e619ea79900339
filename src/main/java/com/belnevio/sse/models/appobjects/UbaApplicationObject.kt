package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.UbaData

/**
 * The behavioural-analytics (UBA) object of a payload.
 */
data class UbaApplicationObject(
    @SerializedName("type")
    override val type: String,
    @SerializedName("data")
    val data: UbaData,
) : IApplicationObject
