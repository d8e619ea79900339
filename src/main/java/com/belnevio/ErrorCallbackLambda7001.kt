/*
 * Reports a non-null Throwable to an InMobileCallback as an InMobileException with code 7001 and a
 * null result. Unlike the 3008 and 3001 handlers, it makes no Bio.trace call.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

internal class ErrorCallbackLambda7001(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e.bio()
        if (e != null) {
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "7001",
                        e.message ?: e.toString()
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                // A NameNotFoundException from the callback is dropped silently; any other
                // exception goes through bio.
                e.bio()
            }
        }
    }
}
