/*
 * Describes one service provider's terms-acceptance status, with Gson reading each field from the
 * JSON key of the same name.
 */
package com.p97.components.gdpr.network.response

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, because Gson leaves any absent key null.
 */
data class TermsStatus(
    @SerializedName("acceptanceStatus")
    val acceptanceStatus: String?,
    @SerializedName("serviceProviderId")
    val serviceProviderId: Int?,
    @SerializedName("serviceProviderName")
    val serviceProviderName: String?,
    @SerializedName("serviceType")
    val serviceType: String?
)
