package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The anti-replay part of a payload header: a message id ("<version>.<id>") and the UTC time the
 * message was made (yyyy-MM-dd'T'HH:mm:ss'Z'). A receiver refuses a message id it has seen and a
 * message older than its threshold.
 */
data class HeaderDataAntiReplay(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("time")
    val time: String,
)
