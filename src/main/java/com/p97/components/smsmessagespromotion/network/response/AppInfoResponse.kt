/*
 * Reads the needAppUpdate JSON key into isNeedAppUpdate, which defaults to false.
 */
package com.p97.components.smsmessagespromotion.network.response

import com.google.gson.annotations.SerializedName

data class AppInfoResponse(
    @SerializedName("needAppUpdate")
    val isNeedAppUpdate: Boolean = false
)
