package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one root-detection query as a coroutine body; forceRefresh is passed straight to
 * getRootDetectionState.
 */
internal class RootDetectionCoroutine(
    private val forceRefresh: Boolean,
    private val callback: InMobileRootLogCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Bio.trace()

        val mme = MMECore.getInstance().mme
        val detectionResult = mme.getRootDetectionState(forceRefresh)

        Bio.trace()

        ApiStats.store(
            "MME:getRootDetectionState:",
            "MME:getRootDetectionState:"
        )

        Bio.trace()

        // Only failures while delivering the result are logged; earlier ones propagate.
        try {
            // A result that is not a RootLog throws here and is only logged, so the callback is
            // skipped.
            val result = detectionResult.result as RootLog?
            val error = detectionResult.error
            // The error code gets "6013" prepended to identify this API.
            error?.prependCode("6013")

            callback.onComplete(result, error)
        } catch (e: Exception) {
            bio(e)
        }
    }

}
