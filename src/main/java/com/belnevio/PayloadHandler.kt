/*
 * Passes a byte payload to MMECore's mme.handlePayload and reports the outcome through the
 * callback. A null or empty payload is rejected first, with an InvalidParameterException coded
 * 1253. The steps run in a fixed order: validate the payload, call handlePayload, record the call
 * in ApiStats, then send the result and error to onComplete together.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class PayloadHandler(
    private val payload: ByteArray?,
    private val callback: InMobileCallback<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (payload == null || payload.isEmpty()) {
                Bio.trace()
                // Returning here ends invoke after the rejection callback, so handlePayload is not
                // reached for an empty payload.
                return callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : OPAQUE_OBJECT",
                        "1253",
                        "OpaqueObject is null or empty"
                    )
                )
            }
        } catch (e: Exception) {
            bio(e)
        }
        Bio.trace()
        val result = MMECore.instance.mme.handlePayload(payload!!)
        Bio.trace()
        // The stats entry is stored whether or not the result carries an error.
        ApiStats.store("MME:handlePayload:", "MME:handlePayload:")
        Bio.trace()
        try {
            // A non-null error gets 6009 through prependCode before the callback sees it. A null
            // error skips this step.
            result.error?.prependCode("6009")
            callback.onComplete(result.result, result.error)
        } catch (e: Exception) {
            bio(e)
        }
    }
}
