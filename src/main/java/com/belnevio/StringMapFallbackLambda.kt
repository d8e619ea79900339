/*
 * Turns a failed sendLogs job into a callback with no map and an InMobileException coded 7002. The
 * exception holds the cause's message, or the cause's text when the message is null. Normal
 * completion (null) does nothing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

/**
 * Completion handler of sendLogs: a failure reaches the callback as code 7002.
 */
internal class StringMapFallbackLambda(private val callback: InMobileStringObjectMapCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            e.bio()
            // Exceptions thrown by the callback end here: NameNotFoundException is dropped and the
            // rest are logged.
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "7002",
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
