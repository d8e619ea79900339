/*
 * Holds a payload's signature, message authentication code and type label, with Gson mapping each
 * field to a JSON key.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Signature and type can be reassigned after construction, but the authentication code cannot;
 * omitted constructor arguments default to "N/A" and "signature".
 */
data class PayloadIntegrity (
    @SerializedName("signature")
    var signature : String,
    @SerializedName("messageAuthenticationCode")
    val messageAuthenticationCode: String = "N/A",
    @SerializedName("type")
    var type : String = "signature"
)
