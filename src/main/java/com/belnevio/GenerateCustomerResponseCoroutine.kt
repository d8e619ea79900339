/*
 * Builds a customer response payload off the caller's thread and reports the outcome through the
 * callback. A null message is reported as an error at once; otherwise the MME core builds the
 * payload from the message, JWT, unique id and selection, and a stat is stored. The payload's
 * result and error, after prependCode("4006") on any error, go to onComplete, and exceptions
 * thrown there are logged through bio.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that builds the customer response payload and hands it to the callback.
 */
internal class GenerateCustomerResponseCoroutine(
    private val message: InAuthenticateMessage?,
    private val callback: InMobileCallback<*>,
    private val sseJWT: String,
    private val uniqueId: String?,
    private val customerSelection: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message ends the call here with error code 25282, before any payload is built or
        // stat is stored.
        if (message == null) {
            callback.onComplete(null, InvalidParameterException("MISSING_PARAMETER : MESSAGES", "25282", "Message is null or empty"))
            return
        }

        Bio.trace()
        val payloadResult = MMECore.instance.mme.generateCustomerResponsePayload(
            message!!, sseJWT, uniqueId, customerSelection
        )
        Bio.trace()
        ApiStats.store("MME:generateCustomerResponsePayload:", "MME:generateCustomerResponsePayload:")

        Bio.trace()
        try {
            val result = payloadResult.result
            val codedError = payloadResult.error
            // A null error stays null, so success reaches onComplete with no error.
            codedError?.prependCode("4006")
            callback.onComplete(result, codedError)
        }catch (e: Exception){
            e.bio()
        }
    }
}
