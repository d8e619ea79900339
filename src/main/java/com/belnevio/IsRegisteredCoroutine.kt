/*
 * Suspending coroutine body that queries the MME core for registration state and returns it as a
 * Boolean after recording call statistics.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class IsRegisteredCoroutine() : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Bio.trace()
        val job = MMECore.getInstance().mme.isRegistered()
        // A null or false result both count as not registered.
        val registered = job.result == true
        // Only a failure while recording the call statistics is logged and swallowed
        try {
            ApiStats.store("MME:isRegistered:", "MME:isRegistered:")
        }catch (x: Exception){
            bio(x)
        }
        return registered
    }
}
