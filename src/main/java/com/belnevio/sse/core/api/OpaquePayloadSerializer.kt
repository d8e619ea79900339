/*
 * Builds a pending-messages request through impl's opaque object core, serializes it as Payload
 * JSON with core's serializer and returns the UTF-8 bytes. A failed request returns its error at
 * once and nothing is serialized.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope

internal class OpaquePayloadSerializer(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
) : suspend (CoroutineScope) -> InMobileResult<ByteArray> {
    override suspend fun invoke(scope: CoroutineScope): InMobileResult<ByteArray> {
        val pendingRequestResult =
            impl.opaqueObjectCore.generatePendingMessagesRequest()
        if (!pendingRequestResult.isSuccess) {
            val pendingError = pendingRequestResult.error
            return InMobileResult(error = pendingError)
        }
        val pendingRequest = pendingRequestResult.result
        // The request is serialized against the Payload class, not its runtime type.
        val json = core.serializer.serialize(pendingRequest, Payload::class.java)
        return InMobileResult(true, json.toByteArray(Charsets.UTF_8))
    }
}
