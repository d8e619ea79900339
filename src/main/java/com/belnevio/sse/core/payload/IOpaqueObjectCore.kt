/*
 * Declares the suspending operations that build outgoing request payloads and decode incoming
 * ones, each returning its outcome wrapped in an InMobileResult instead of a bare value.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.Response

internal interface IOpaqueObjectCore {
    /**
     * The last three parameters default to null, so callers may pass only the snapshots and the
     * digest flag.
     */
    suspend fun generateLogPayload(
        snapshots: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null
    ): InMobileResult<Payload>

    suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?
    ): InMobileResult<Payload>

    suspend fun generatePendingMessagesRequest(): InMobileResult<Payload>

    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String?
    ): InMobileResult<Payload>

    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<Payload>

    /**
     * Both the list and its entries may be null, unlike generateListRequestPayload, which takes a
     * non-null list of non-null strings.
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String?>?,
        fromVersion: String?,
        toVersion: String?
    ): InMobileResult<Payload>

    suspend fun generateUbaPayload(payload: String): InMobileResult<Payload>

    suspend fun generateUnregisterPayload(): InMobileResult<Payload>

    suspend fun generateCustomerResponsePayload(
        confirmationId: String?,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<Payload>

    /**
     * Works in the opposite direction to the generate methods, turning raw bytes into a Response
     * rather than producing a Payload.
     */
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Response>
}
