/*
 * Completion handler that traces and logs whatever throwable it gets. It passes a non-null
 * throwable to the callback with code 6000 and keeps the callback's own exceptions from escaping.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * Reports a failure to the callback as an INMOBILE_EXCEPTION.
 */
internal class InitFailureLambda(
    private val callback: InMobileCallback<*>
): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Bio.trace()
        throwable.bio()
        // A null throwable is logged but never reported, so the callback is not called for it.
        if (throwable != null) {
            try {
                // Falls back to toString() when the throwable has no message.
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6000", throwable.message ?: throwable.toString() ))
            }catch (e: Exception){
                e.bio()
            }
        }
    }
}
