/*
 * Suspending function object that builds a delta request payload from a selection list through the
 * MME core and passes the bytes and any error to the callback. A null or empty list instead gets a
 * 1215 missing-parameter error, and the core is not called.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class DeltaRequestPayloadLambda (
    private val list: List<String>?,
    private val callback: InMobileByteArrayCallback,
    private val version: String?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        try {
            if (list.isNullOrEmpty()) {
                callback.onComplete(
                    null,
                    InvalidParameterException("MISSING_PARAMETER : REQUEST_SELECTION_LIST",
                        "1215", "RequestSelectionList is null or empty")
                )
                // Without this return, the !! below would throw on a null list.
                return
            }
        } catch (e: Exception) {
            bio(e)
        }
        Bio.trace()
        val result = MMECore.instance.mme.generateDeltaRequestPayload(list!!, version)
        Bio.trace()
        ApiStats.store("MME:generateDeltaRequestPayload:",
            "MME:generateDeltaRequestPayload:")
        Bio.trace()

        try {
            // Any error gets 6007 prepended to its code before the callback sees it.
            result.error?.prependCode("6007")
            callback.onComplete(result.result as ByteArray?, result.error)
        } catch (e: Exception) {
            bio(e)
        }
    }
}
