/*
 * Runs as a suspend block: builds a device token update payload from the shared MME instance,
 * records an API stat under the same name twice, then passes the result and any error to the
 * callback.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.CoroutineScope

internal class UpdateDeviceTokenPayloadCoroutine(
    private val token: String?,
    private val callback: InMobileCallback<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Bio.trace()

        val mme = MMECore.getInstance().mme
        val result = mme.generateUpdateDeviceTokenPayload(token)

        Bio.trace()

        ApiStats.store(
            "MME:generateUpdateDeviceTokenPayload:",
            "MME:generateUpdateDeviceTokenPayload:"
        )

        Bio.trace()

        // Only failures while delivering the result are logged; earlier ones propagate.
        try {
            val error = result.error
            // A present error gets code 4013 prepended before delivery; a null error skips this
            // step.
            error?.prependCode("4013")

            callback.onComplete(result.result, error)
        } catch (e: Exception) {
            bio(e)
        }
    }

}
