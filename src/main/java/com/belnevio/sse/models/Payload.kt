/*
 * Gson-serializable payload pairing an encrypted body string with header and integrity objects,
 * each mapped to its annotated JSON key.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class Payload(
  @SerializedName("encryptedBody")
  var encryptedBody: String,
  @SerializedName("header")
  var header: PayloadHeader,
  @SerializedName("integrity")
  var integrity: PayloadIntegrity,
)
