/*
 * Suspending body that first validates the custom log of a custom request and then asks the core
 * for the payload. It records which public call it served in the API statistics and passes the
 * result and error to the callback. Null selection, custom log and disclosure arguments become
 * empty collections before the core call. Exceptions thrown by the callback are logged and do not
 * propagate.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of MME.generateLogPayload and generateCustomLogPayload (customRequest): builds
 * the log payload and hands its bytes to the callback, errors marked with code 6004. A custom
 * request needs a custom log.
 */
internal class GenerateLogPayloadCoroutine(
    private val customRequest: Boolean,
    private val customLog: Map<String, String>?,
    private val callback: InMobileCallback<ByteArray>,
    private val logSelectionList: List<String>?,
    private val transactionId: String?,
    private val disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A custom request with a null or empty custom log is answered with code 1165, and nothing
        // is built.
        if (customRequest && customLog.isNullOrEmpty()) {
            try {
                callback.onComplete(
                    null,
                    InvalidParameterException("MISSING_PARAMETER : CUSTOM_LOG", "1165", "CustomLog is null or empty")
                )
            } catch (e: Exception) {
                e.bio()
            }
            return
        }
        Bio.trace()
        val payloadResult = MMECore.getInstance().mme.generateLogPayload(
            logSelectionList ?: emptyList(),
            customLog ?: emptyMap(),
            transactionId,
            disclosureMap ?: emptyMap()
        )
        if (customRequest) {
            ApiStats.store("MME:generateCustomLogPayload:", "MME:generateCustomLogPayload:")
        } else {
            ApiStats.store("MME:generateLogPayload:", "MME:generateLogPayload:")
        }
        Bio.trace()
        try {
            val error = payloadResult.error
            // Any error gets 6004 in front of its code, so an inner 1343 reaches the callback as
            // 6004:1343.
            error?.prependCode("6004")
            callback.onComplete(payloadResult.result, error)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
