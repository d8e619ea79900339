/*
 * Turns a non-null Throwable into a call to the callback's onComplete, with a null result and an
 * InMobileException coded 6006; a null error makes no call.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorCallbackHandler(
    private val callback: InMobileByteArrayCallback
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Bio.trace()
        error?.let {
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "6006",
                        it.message ?: it.toString()
                    )
                )
            } catch (error: Exception) {
                // Exceptions thrown by the callback stop here and never reach invoke's caller.
                bio(error)
            }
        }
    }
}
