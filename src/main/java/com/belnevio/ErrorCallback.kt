/*
 * Turns a reported error into a failed completion: a null error is only logged, while a non-null
 * one reaches the callback as an InMobileException with code 6001 and a null result.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorCallback(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        Bio.trace()
        error.bio()
        error?.let { throwable ->
            try {
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6001", throwable.message
                        ?: throwable.toString()))
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
