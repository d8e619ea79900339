/*
 * Suspending function object that asks the core whether the given device token is already updated
 * and records the call in the API statistics. It yields true only for an explicit true result, so
 * a null result also answers false.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the service already has this device token; a missing token or a failed check counts as
 * not updated.
 */
internal class DeviceTokenUpdatedCoroutine(private val deviceToken: String?) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Bio.trace()
        if (deviceToken.isNullOrEmpty()) return false
        val result = MMECore.getInstance().mme.isDeviceTokenUpdated(deviceToken)
        try {
            // A failure to record the statistic is logged and does not change the answer.
            ApiStats.store("MME:isDeviceTokenUpdated:", "MME:isDeviceTokenUpdated:")
        } catch (e: Exception) {
            e.bio()
        }
        return result.result == true
    }
}
