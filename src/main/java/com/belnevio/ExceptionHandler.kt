/*
 * Reports a thrown error to the callback as a failed completion with code 7000, logging it first.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ExceptionHandler(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		Bio.trace()
		throwable.bio()
		// A null throwable is only logged.
		if (throwable != null) {
			try {
				callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "7000", throwable.message ?: throwable.toString()))
			} catch (e: Exception) {
				e.bio()
			}
		}
	}
}
