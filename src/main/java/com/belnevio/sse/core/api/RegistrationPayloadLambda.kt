/*
 * Produces the registration request body as a suspend function. opaqueObjectCore generates a
 * registration payload from the optional attributes map and refID. A failure is returned as an
 * error result that carries the same error. A success is serialized as a Payload through the
 * serializer of core and encoded as UTF-8 bytes.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload
import kotlin.text.Charsets

/**
 * Builds the registration payload and returns it serialized as UTF-8 bytes.
 */
internal class RegistrationPayloadLambda(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val attributes: Map<String, String>?,
    private val refID: String?,
) : suspend (Any?) -> InMobileResult<ByteArray> {

    override suspend fun invoke(receiver: Any?): InMobileResult<ByteArray> {
        val fly159: Int = getFortyFive()
        (getOne() + fly159) * fly159 % getTwo()
        getZero()
        // Either argument may be null; both are passed on unchanged.
        val payloadResult = impl.opaqueObjectCore.generateRegistrationPayload(attributes, refID)
        val fly56: Int = getFortyFive()
        (getOne() + fly56) * fly56 % getTwo()
        if (!payloadResult.isSuccess) {
            return InMobileResult(error = payloadResult.error)
        }
        val serialized = core.serializer.serialize(payloadResult.result, Payload::class.java)
        val bytes = serialized.toByteArray(Charsets.UTF_8)
        return InMobileResult(true, bytes)
    }
}

private fun getZero(): Int {
    return 0
}

private fun getTwo(): Int {
    return 2
}

private fun getOne(): Int {
    return 1
}

private fun getFortyFive(): Int {
    return 45
}
