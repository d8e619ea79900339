/*
 * Holds the crypto header fields that Gson maps to and from JSON under the given key names, with
 * algorithm, encoding and "N/A" labels as defaults for arguments not passed to the constructor.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The broadcastMessage and broadcastKey properties carry no SerializedName, so Gson uses their
 * property names as JSON keys.
 */
data class HeaderDataCrypto (
    @SerializedName("peerEncPubkey") val peerEncPubkey: Array<String>,
    @SerializedName("signingPubkey") val signingPubkey: String,
    // Optional
    @SerializedName("wrappedSymEnckey") val wrappedSymEnckey: String? = null,
    @SerializedName("iv") val iv: String,
    @SerializedName("body-md") val bodyMd: String,
    @SerializedName("antiTamper-md") val antiTamperMd: String = "N/A",
    @SerializedName("antiTamperMode") val antiTamperMode: String = "N/A",
    @SerializedName("asym") val asym: String =  "RSAES-OAEP",
    @SerializedName("sym") val sym: String = "AES-256-GCM",
    @SerializedName("encode") val encode: String = "BASE64",
    @SerializedName("wrappedSymIntegKey") val wrappedSymIntegKey: String = "N/A",
    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null
) {
    /**
     * Overridden because the generated data class toString would print the array's identity;
     * contentToString lists each peer key instead.
     */
    override fun toString(): String {
        return "HeaderDataCrypto(peerEncPubkey=${peerEncPubkey.contentToString()}, signingPubkey=$signingPubkey, wrappedSymEnckey=$wrappedSymEnckey, iv=$iv, bodyMd=$bodyMd, antiTamperMd=$antiTamperMd, antiTamperMode=$antiTamperMode, asym=$asym, sym=$sym, encode=$encode, wrappedSymIntegKey=$wrappedSymIntegKey, broadcastMessage=$broadcastMessage, broadcastKey=$broadcastKey)"
    }
}
