/*
 * Reports a throwable to a byte array callback as an InMobileException with code 6007 and a null
 * result.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ByteArrayFailureHandler(
    private val callback: InMobileByteArrayCallback,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        Bio.trace()
        bio(e)
        // A null throwable is logged, callback skipped.
        if (e == null) return
        try {
            callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6007", e.message ?: e.toString()))
        } catch (ex: Exception) {
            bio(ex)
        }
    }

}
