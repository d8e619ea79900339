package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Reports the unregister result only through the callback and returns null, so the caller cannot
 * tell success from failure by the return value.
 */
internal class UnregisterCoroutine(private val registrationId: String, private val callback: InMobileCallback) : suspend (Any?) -> Unit? {

    override suspend fun invoke(scope: Any?): Unit? {
        ApiStats.store("a_apiStatsMMEControllerUnregister", "MMEController:unregister:")
        val result = MMECore.getInstance().mmeController.unregister(registrationId)
        return try {
            val data = result.result
            val error = result.error
            // Prefixing 7001 marks the error as coming from unregister before the callback sees
            // it.
            error?.prependCode("7001");
            callback.onComplete(data, error)
        } catch (res: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            // Exceptions thrown by the callback are logged and swallowed here, so they never reach
            // the coroutine caller.
            e.bio()
            null
        }
    }

}
