package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Suspend function body for an unregister request; the scope argument is ignored and the outcome
 * goes only to the callback, never returned or thrown.
 */
internal class UnRegisterCoroutine(
        private val callback: InMobileByteArrayCallback) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?): Unit {
        Bio.trace()
        try {
            // Stats failure is logged and swallowed so it cannot stop the unregister call.
            ApiStats.store("MME:unRegister:", "MME:unRegister:")
        } catch (e: Exception) {
            e.bio()
        }

        MMECore.getInstance().mme.unRegister().let { res ->
            Bio.trace()
            try {
                // A callback exception is logged rather than propagated.
                callback.onComplete(res.result, res.error?.apply { prependCode("6010") })
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
