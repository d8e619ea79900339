/*
 * Completion handler that turns a non-null throwable into an INMOBILE_EXCEPTION with code 3008 and
 * the throwable's message, or its toString when there is no message. When the throwable is null,
 * the handler does nothing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

/**
 * Completion handler of updateDeviceToken: a failure reaches the callback as code 3008.
 */
internal class ErrorReportLambda(private val callback: InMobileCallback<MutableMap<String, Any>>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            e.bio()
            try {
                // An exception thrown by the callback is caught here, so it does not leave the
                // handler.
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "3008",
                        e.message ?: e.toString()
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
