/*
 * Groups a header's anti-replay and crypto sections, which Gson maps from the JSON keys antiReplay
 * and crypto.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashCode compare both sections.
 */
data 
class HeaderData(
  @SerializedName("antiReplay")
  val headerDataAntiReplay: HeaderDataAntiReplay,

  @SerializedName("crypto")
  val headerDataCrypto: HeaderDataCrypto
)
