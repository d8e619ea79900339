package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * Reports a failure to the callback as an INMOBILE_EXCEPTION.
 */
internal class ThrowableCallbackLambda2(
    private val callback: InMobileCallback<*>
): (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        Bio.trace()
        p1.bio()
        // A null throwable is logged but never reported, so the callback is not called for it.
        if (p1 != null) {
            try {
                // Falls back to toString() when the throwable has no message.
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6000", p1.message ?: p1.toString() ))
            }catch (e: Exception){
                e.bio()
            }
        }
    }
}
