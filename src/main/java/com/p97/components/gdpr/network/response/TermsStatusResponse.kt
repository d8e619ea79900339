/*
 * Wraps the TermsStatus entries that Gson reads from the JSON "statuses" array.
 */
package com.p97.components.gdpr.network.response

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle a null list as well as an empty one.
 */
data class TermsStatusResponse(
    @SerializedName("statuses")
    val statuses: List<TermsStatus>? = null
)
