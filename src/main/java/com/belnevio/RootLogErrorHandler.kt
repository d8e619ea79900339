/*
 * Logs each throwable passed in and, when one is present, reports it to the root-log callback as
 * an InMobileException with code 6013.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class RootLogErrorHandler(private val inMobileRootLogCallback: InMobileRootLogCallback) : (Throwable?) -> Unit {

    override fun invoke(x: Throwable?) {
        Bio.trace()
        bio(x)
        if (x == null) {
            return
        }
        try {
            // Null messages fall back to toString.
            inMobileRootLogCallback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6013", x.message ?: x.toString()))
        }catch (y: Exception){
            bio(y)
        }
    }
}
