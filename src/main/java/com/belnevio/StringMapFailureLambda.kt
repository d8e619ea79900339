/*
 * Turns a failed sendCustomLog job into a callback with no map and an InMobileException coded
 * 7003. The exception holds the cause's message, or the cause's text when it has none. A null
 * argument means normal completion and is ignored.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

/**
 * Completion handler of sendCustomLog: a failure reaches the callback as code 7003.
 */
internal class StringMapFailureLambda(private val callback: InMobileStringObjectMapCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            e.bio()
            // A throwing callback is contained here: NameNotFoundException is dropped and other
            // exceptions are logged.
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "7003",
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
