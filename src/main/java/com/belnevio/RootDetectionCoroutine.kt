package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Suspend function object taking one argument; the argument is never read, and a non-null return
 * means the callback ran.
 * Two callers share it: MMEController (viaController, the default: code 7007) and MME, which runs
 * the query on the MME layer instead (code 6013).
 */
internal class RootDetectionCoroutine(
    private val includeDetails: Boolean,
    private val callback: InMobileRootLogCallback,
    private val viaController: Boolean = true,
) : suspend (Any?) -> Unit? {

    // Returns null when delivering the result to the callback failed
    override suspend fun invoke(scope: Any?): Unit? {
        if (!viaController) {
            return invokeOnMme()
        }
        ApiStats.store("a_apiStatsgetRootDetectionState", "MMEController:getRootDetectionState:")
        Bio.trace()

        // Runs outside the try, so an exception from the controller propagates instead of
        // returning null.
        val result = MMECore.getInstance().mmeController.getRootDetectionState(includeDetails)

        Bio.trace()
        try {
            // A result of another type throws ClassCastException, caught below, and the callback
            // is skipped.
            val resultResult = result.result as RootLog?
            var error = result.error
            if (error != null) {
                // Error code gets "7007" prepended to mark the root detection API.
                error.prependCode("7007")
            }

            callback.onComplete(resultResult, error)
            return Unit
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        } catch (e: Exception) {
            e.bio()
            return null
        }
    }

    /**
     * Runs one root-detection query on the MME layer; includeDetails (forceRefresh) is passed
     * straight to getRootDetectionState.
     */
    private suspend fun invokeOnMme(): Unit? {
        Bio.trace()

        val mme = MMECore.getInstance().mme
        val detectionResult = mme.getRootDetectionState(includeDetails)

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
            e.bio()
        }
        return Unit
    }
}
