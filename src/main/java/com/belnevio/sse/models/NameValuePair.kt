package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Represents a name value pair
 *
 * @property name the name of the pair
 *
 * @property value the value of the pair
 */
data class NameValuePair(
    @SerializedName("name")
    var name: String,
    @SerializedName("value")
    var value: String? = null)
