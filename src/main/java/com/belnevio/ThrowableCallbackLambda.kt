/*
 * Handler that logs a throwable and reports it to the callback as an InMobileException with code
 * 6009. The message comes from the throwable, or from its string form when it has none.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ThrowableCallbackLambda (
    private val callback: InMobileCallback<*>
): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        bio(e)
        try {
            // A null throwable is logged but never reported.
            e?.apply {
                callback.onComplete(null,
                    InMobileException(
                        "INMOBILE_EXCEPTION", "6009",
                        message?:this.toString()))
            }
        } catch (ex: Exception) {
            bio(ex)
        }
    }
}
