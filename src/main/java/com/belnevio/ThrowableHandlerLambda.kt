/*
 * Delivers a non-null Throwable to the callback as an InMobileException with code 3001 and a null
 * result. Nothing is reported for null.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ThrowableHandlerLambda(val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        if (e != null) {
            try {
                callback.onComplete(
                    null, InMobileException(
                        "INMOBILE_EXCEPTION", "3001", e.message ?: e.toString()
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                // A failure inside onComplete is handled here and never reaches whoever invoked
                // this handler.
                e.bio()
            }
        }
    }
}
