/*
 * Extends the Metadata payload with one extra field that holds an app identifier, and passes every
 * other argument straight to the Metadata constructor.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Only appId is a property of this class, and Gson writes it under the JSON key "app_sku". The
 * remaining parameters are just forwarded, so callers that omit the two SDK version strings get
 * these defaults.
 */
class MetadataWithSku(
    @SerializedName(value = "app_sku")
    val appId: String? = null,
    buildProtection: String? = null,
    emulatorScore: Int = 0,
    emulatorName: String? = null,
    sdkVersion: String = "Android-MME-STL-10.2.0",
    inauthenticateSdkVersion: String? = "Android-INAUTHENTICATE-2.1.0",
    pid: Array<NameValuePair>? = null,
    deviceInfo: Array<NameValuePair>? = null,
    transactionId: String? = null,
    instructionSetImpact: DisabledLogs? = null,
    localLogConfig: List<String>? = null,
    apiStats: List<NameValuePair>? = null
) : Metadata(buildProtection, emulatorScore, emulatorName, sdkVersion, inauthenticateSdkVersion,
    pid, deviceInfo, transactionId, instructionSetImpact, localLogConfig, apiStats)
