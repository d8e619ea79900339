package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

// Define the suspending lambda function
internal class RequestListUpdateLambda(private val callback: MMEWrapperCallback) {

    private suspend fun asap(): Unit? {
        Bio.trace()
        val mme = MMECore.getInstance().mmeController
        // A null logUrl throws here, outside the try, reaching the caller.
        val result = mme.requestListUpdate(
            listOf("MW_SIG", "ROOT_SIG", "LOG_CONFIG"),
            null,
            MMEWrapperImpl.logUrl!!
        )
        Bio.trace()
        // Only the result handling is guarded; failures there are logged and yield null
        return try {
            // Success needs both no error and a non-null result.
            val successful = result.error == null && result.result != null
            // The code is prepended before the error reaches the callback.
            result.error?.prependCode("9000")
            callback.onComplete(successful, result.result, result.error)
        } catch (e: PackageManager.NameNotFoundException) {
            // Caught before Exception so it yields null without logging.
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    /**
     * Requests a list update and reports the outcome to the callback.
     */
    suspend operator fun invoke(): Unit? {
        return asap()
    }
}
