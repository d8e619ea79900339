package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The server's public keys from the server keys message (Base64 X.509): the key that verifies the
 * server's signatures, and the key the SDK encrypts payload keys to.
 */
data class ServerKeys(
    @SerializedName("signingPubKey")
    val signingPubKey: String,
    @SerializedName("encryptionPubKey")
    val encryptionPubKey: String,
)
