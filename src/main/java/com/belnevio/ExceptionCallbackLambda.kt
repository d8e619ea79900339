/*
 * Turns a nullable Throwable into a failed completion on the wrapper callback, traced and logged
 * first, with a null result and an InMobileException carrying code 9000.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

// Defining the lambda separately
internal class ExceptionCallbackLambda(private val callback: MMEWrapperCallback) : Function1<Throwable?, Unit> {
    override fun invoke(exception: Throwable?) {
        Bio.trace()
        exception.bio()
        // A null throwable leaves the callback uninvoked; otherwise the error text falls back to
        // toString() when the message is null.
        exception?.let {
            callback.onComplete(
                false,
                null,
                com.belnevio.InMobileException(
                    "INMOBILE_EXCEPTION",
                    "9000",
                    exception.message ?: exception.toString()
                )
            )
        }
    }
}
