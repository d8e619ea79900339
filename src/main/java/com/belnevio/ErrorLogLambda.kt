/*
 * Reports a non-null throwable to the wrapper callback as a failed completion with no result, code
 * 9000 and its message or string form.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorLogLambda(
    private val callback: MMEWrapperCallback,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        // With a null throwable the method stops after tracing, so the callback gets no call.
        e?.let {
            callback.onComplete(
                false,
                null,
                InMobileException(
                    "INMOBILE_EXCEPTION",
                    "9000",
                    e.message ?: e.toString(),
                )
            )
        }
    }
}
