/*
 * Reports a non-null Throwable to the callback as a failed completion wrapped in InMobileException
 * code 6004; a null Throwable is only traced.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorCallbackLambda(
    private val callback: InMobileCallback<*>
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        Bio.trace()
        throwable.bio()
        if (throwable != null) {
            try {
                // The message falls back to toString when it is null.
                callback.onComplete(
                    null,
                    InMobileException("INMOBILE_EXCEPTION", "6004", throwable.message ?: throwable.toString())
                )
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
