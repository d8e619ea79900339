/*
 * Turns a nullable Throwable into a failure report for an InMobileCallback. A non-null error
 * becomes an InMobileException with code 3008, delivered with a null result. A null error only
 * reaches the tracing calls.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorCallbackLambda3008(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        if (e != null) {
            try {
                // If the throwable has no message, its toString() text is used instead.
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "3008",
                        e.message ?: e.toString()
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                // Exceptions thrown by the callback are caught here and not passed back to the
                // caller.
                e.bio()
            }
        }
    }
}
