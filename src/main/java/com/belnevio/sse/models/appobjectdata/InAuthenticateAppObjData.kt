package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

/**
 * Data of the InAuthenticate objects: enrolment and its updates carry the push device token, the
 * answer to a message carries the message's confirmation id, the chosen response, its priority
 * and the event id.
 */
data class InAuthenticateAppObjData(
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("confirmation_id")
    val confirmationId: String? = null,
    @SerializedName("response")
    val response: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("event_id")
    val eventId: String? = null,
) : IAppObjectData
