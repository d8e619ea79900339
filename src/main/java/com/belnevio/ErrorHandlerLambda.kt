/*
 * Turns a throwable into a failed completion on the wrapper callback, with no result, code 9000
 * and the throwable's message or string form.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorHandlerLambda(
    private val callback: MMEWrapperCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        // A null throwable is only traced and logged, so the callback is not called.
        e?.let {
            callback.onComplete(
                false,
                null,
                InMobileException(
                    "INMOBILE_EXCEPTION",
                    "9000",
                    e.message ?: e.toString()
                )
            )
        }
    }
}
