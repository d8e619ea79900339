/*
 * Two suspend function objects unregister through MMECore and hand the outcome to a callback
 * instead of returning it. UnregisterCoroutine calls the controller with a registration id and
 * prefixes errors with 7001; UnRegisterCoroutine calls mme.unRegister, prefixes errors with 6010
 * and passes the result to a byte-array callback.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.logging.Bio

internal class UnregisterCoroutine(private val registrationId: String, private val callback: InMobileCallback<*>) : suspend (Any?) -> Unit? {

    override suspend fun invoke(scope: Any?): Unit? {
        ApiStats.store("a_apiStatsMMEControllerUnregister", "MMEController:unregister:")
        val result = MMECore.getInstance().mmeController.unregister(registrationId)
        return try {
            val data = result.result
            val error = result.error
            error?.prependCode("7001");
            callback.onComplete(data, error)
        } catch (res: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

}

internal class UnRegisterCoroutine(
        private val callback: InMobileByteArrayCallback) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?): Unit {
        Bio.trace()
        // A failure in ApiStats.store is passed to bio, so the unregister call below still runs.
        try {
            ApiStats.store("MME:unRegister:", "MME:unRegister:")
        } catch (e: Exception) {
            e.bio()
        }

        MMECore.getInstance().mme.unRegister().let { res ->
            Bio.trace()
            try {
                callback.onComplete(res.result, res.error?.apply { prependCode("6010") })
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
