package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Suspend function object taking one argument; the argument is never read, and a non-null return
 * means the callback ran.
 */
internal class RootDetectionCoroutine(
    private val includeDetails: Boolean,
    private val callback: InMobileRootLogCallback,
) : suspend (Any?) -> Unit? {

    // Returns null when delivering the result to the callback failed
    override suspend fun invoke(scope: Any?): Unit? {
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

}
