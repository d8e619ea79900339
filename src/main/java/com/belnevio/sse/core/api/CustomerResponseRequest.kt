/*
 * Runs as a suspend function object: the opaque object core builds a customer response Payload
 * from the message's confirmation ID and the given response ID, response and extra, then the
 * core's serializer turns it into a string that is returned as UTF-8 bytes.
 */
package com.belnevio.sse.core.api

import com.belnevio.InAuthenticateMessage
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the customer response payload for the given message and
 * serializes it to UTF-8 bytes.
 */
internal class CustomerResponseRequest(
    private val mmeCore: IMMECore,
    private val apiCore: ApiCoreImpl,
    private val inAuthenticateMessage: InAuthenticateMessage,
    private val responseID: String,
    private val response: String,
    private val extra: String
) : suspend (CoroutineScope) -> InMobileResult<ByteArray?> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<ByteArray?> {
        val headers = HashMap<String, String>()
        headers["type"] = "customer_messages_get"

        val customerResponsePayload: InMobileResult<Payload> = apiCore.opaqueObjectCore.generateCustomerResponsePayload(
            inAuthenticateMessage.confirmationID,
            responseID,
            response,
            extra
        )

        // A failed build returns only its error, so serialization is skipped and the result holds
        // no bytes.
        if (!customerResponsePayload.isSuccess) {
            return InMobileResult(error = customerResponsePayload.error)
        }

        return InMobileResult(true, mmeCore.serializer.serialize(customerResponsePayload.result, Payload::class.java).toByteArray(Charsets.UTF_8))
    }
}
