/*
 * Produces the request body for a device-token update as a suspend function, and ignores its
 * receiver argument. It asks the opaqueObjectCore of impl for an update-device-token payload. If
 * that fails, it returns that error. If it succeeds, it serializes the Payload through the
 * serializer of core and encodes it as UTF-8 bytes.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload
import kotlin.text.Charsets

/**
 * Builds the device token update payload and returns it serialized as UTF-8 bytes.
 */
internal class DeviceTokenPayloadLambda(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val deviceToken: String,
) : suspend (Any?) -> InMobileResult<ByteArray> {

    override suspend fun invoke(receiver: Any?): InMobileResult<ByteArray> {
        val fly276: Int = getTwentySeven()
        (getOne() + fly276) * fly276 % getTwo()
        getZero()
        val payloadResult = impl.opaqueObjectCore.generateUpdateDeviceTokenPayload(deviceToken)
        // A failed payload result comes back as an error result with the same error, so
        // serialization runs only on a successful payload.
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

private fun getTwentySeven(): Int {
    return 27
}
