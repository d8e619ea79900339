/*
 * Reports a Throwable to a generic InMobileCallback as a null result plus an InMobileException
 * coded 4013, using the message or, if it has none, toString.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ExceptionCallbackHandler(
    private val callback: InMobileCallback<*>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Bio.trace()
        // This runs before the null check, so bio is also called with a null error.
        bio(error)
        error?.let {
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "4013",
                        it.message ?: it.toString()
                    )
                )
            } catch (error: Exception) {
                // Exceptions from the callback go to bio instead of propagating.
                bio(error)
            }
        }
    }
}
