/*
 * Maps a JSON reply through Gson's @SerializedName keys, then toPanData copies every field into a
 * PanData for the rest of the app.
 */
package com.aldedex.speedpassplus.data.ach_with_bim.model

import com.google.gson.annotations.SerializedName

data class PanDataResponse(
    @SerializedName("panData")
    private var panData: String?,
    @SerializedName("consumer_ID")
    private var consumerId: String?,
    @SerializedName("partnerID")
    private var partnerId: Int?,
    @SerializedName("firstName")
    private var firstName: String?,
    @SerializedName("lastName")
    private var lastName: String?,
    @SerializedName("streetAddress")
    private var streetAddress: String?,
    @SerializedName("city")
    private var city: String?,
    @SerializedName("state")
    private var state: String?,
    @SerializedName("postalCode")
    private var postalCode: String?,
    @SerializedName("country")
    private var country: String?,
    @SerializedName("phone")
    private var phone: String?,
    @SerializedName("email")
    private var email: String?
) {
    /**
     * Arguments go by position, so their order must match PanData's constructor; swapping two
     * String fields would still compile but mix the data.
     */
    fun toPanData() = PanData(
        panData,
        consumerId,
        partnerId,
        firstName,
        lastName,
        streetAddress,
        city,
        state,
        postalCode,
        country,
        phone,
        email
    )
}
