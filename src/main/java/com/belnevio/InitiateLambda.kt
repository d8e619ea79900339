package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

// Define the suspending lambda function
internal class InitiateLambda(private val callback: MMEWrapperCallback) {

    private suspend fun asap(): Unit? {
        Bio.trace()
        val mme = MMECore.getInstance().mmeController
        // The !! fields and this call sit outside the try, so their failures reach the caller
        // unhandled.
        val result = mme.initiate(
            MMEWrapperImpl.accountGuid!!,
            MMEWrapperImpl.serverKeysMessage!!,
            MMEWrapperImpl.applicationId,
            null, null, MMEWrapperImpl.registerUrl!!, null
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
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    /**
     * Initiates the controller and reports the outcome to the callback.
     */
    suspend operator fun invoke(): Unit? {
        return asap()
    }
}
