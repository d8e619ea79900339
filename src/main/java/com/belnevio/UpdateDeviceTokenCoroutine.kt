/*
 * Records an API stat, sends the push ID and token through the MME controller's updateDeviceToken,
 * prefixes any error with 3008 and passes the result and error to the callback. A null token
 * throws NullPointerException before the try block, so it propagates out of invoke instead of
 * returning null.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class UpdateDeviceTokenCoroutine(
    private val pushId: String?,
    private val token: String?,
    private val callback: InMobileCallback<*>,
) : suspend (Any?) -> Unit? {

    // Returns null when delivering the result to the callback failed
    override suspend fun invoke(scope: Any?): Unit? {
        ApiStats.store("MMEController:updateDeviceToken:", "MMEController:updateDeviceToken:")
        Bio.trace()

        val result = MMECore.getInstance().mmeController.updateDeviceToken(pushId, token!!)

        Bio.trace()
        try {
            val resultResult = result.result

            var error = result.error
            error?.prependCode("3008")
            callback.onComplete(resultResult, error)
            return Unit
        } catch (e: PackageManager.NameNotFoundException) {
            // This exception is dropped without being logged.
            return null
        } catch (e: Exception) {
            e.bio()
            return null
        }
    }
}
