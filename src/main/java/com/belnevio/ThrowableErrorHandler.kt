/*
 * Turns a failed generatePendingMessagesRequest job into a callback with no bytes and an
 * InMobileException coded 4013. The exception holds the cause's message, or the cause's text
 * without one. A null argument, meaning success, is ignored.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

/**
 * Completion handler of generatePendingMessagesRequest: a failure reaches the callback as code 4013.
 */
internal class ThrowableErrorHandler(private val callback: InMobileCallback<ByteArray>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            e.bio()
            // A callback that throws is contained: NameNotFoundException is dropped and other
            // exceptions are logged.
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "4013",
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
