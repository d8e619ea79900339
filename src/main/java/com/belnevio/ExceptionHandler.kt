package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ExceptionHandler(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
	override fun invoke(th: Throwable?) {
		Bio.trace()
		th.bio()
		// A null throwable is only logged, and the callback is never invoked.
		if (th != null) {
			try {
				callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "7000", th.message ?: th.toString()))
			} catch (e: Exception) {
				e.bio()
			}
		}
	}
}
