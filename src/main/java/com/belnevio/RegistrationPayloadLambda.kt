/*
 * Suspending function object that asks the MME core for a registration payload, records a usage
 * stat, then hands the result and any error to the callback. It returns Unit once the callback
 * completes, or null if the callback throws.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class RegistrationPayloadLambda (
    private val map: Map<String, String>?,
    private val deviceToken: String?,
    private val callback: InMobileCallback<*>
) : suspend (Any?) -> Unit? {
    override suspend fun invoke(scope: Any?): Unit? {
        Bio.trace()
        val result = MMECore.instance.mme.generateRegistrationPayload(map, deviceToken)
        Bio.trace()
        // The plain stat key applies only when both map and token are non-null; otherwise the call
        // is counted under the overloads key.
        if(map != null && deviceToken != null) {
            ApiStats.store("MME:generateRegistrationPayload:",
                "MME:generateRegistrationPayload:")
        }else{
            ApiStats.store("MME:Overloads:generateRegistrationPayload:",
                "MME:Overloads:generateRegistrationPayload:")
        }

        Bio.trace()
        // Yields null when the callback fails
        return try {
            // Any error gets 6002 prepended to its code.
            result.error?.prependCode("6002")
            callback.onComplete(result.result, result.error)
            Unit
        } catch (e: Exception) {
            bio(e)
            null
        }
    }
}
