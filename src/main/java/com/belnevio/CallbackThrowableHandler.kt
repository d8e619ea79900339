/*
 * Forwards a non-null throwable to a generic InMobileCallback as an InMobileException coded 6002,
 * with a null result; null input is only logged.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class CallbackThrowableHandler(
    private val callback: InMobileCallback<*>,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        Bio.trace()
        bio(e)
        if (e == null) return
        try {
            callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6002", e.message ?: e.toString()))
        } catch (ex: Exception) {
            bio(ex)
        }
    }

}
