/*
 * Turns a failed getRootDetectionState job into a callback with no log and an InMobileException
 * coded 7007. The exception carries the cause's message, or the cause's text when it has no
 * message. Normal completion passes null and does nothing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

/**
 * Completion handler of MMEController.getRootDetectionState: a failure reaches the callback as code 7007.
 */
internal class RootLogFailureLambda(private val callback: InMobileRootLogCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            e.bio()
            // A callback that throws is contained: NameNotFoundException is dropped and anything
            // else is logged.
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "7007",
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
