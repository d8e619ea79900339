/*
 * Gives throwables one route into Bio's error log. bio() takes a nullable throwable, and the four
 * extensions do the same on a non-null one; each logs at error level with the throwable's message,
 * or its toString when the message is null.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

/**
 * Reports a throwable to the Bio logger; null is not logged.
 */
fun bio(throwable: Throwable?) {
    // A null throwable is skipped, so callers can pass a cause that may be null.
    throwable?.let { Bio.e(it) }
}

/** Logs this error (Bio); the caller goes on with its fallback. */
fun Throwable.logError() = Bio.e(this)

/** Logs this error (Bio); the caller goes on with its fallback. */
fun Throwable.handle() = Bio.e(this)

/** Logs this error (Bio); the caller goes on with its fallback. */
fun Throwable.handleException() = Bio.e(this)

/** Logs this error (Bio); the caller goes on with its fallback. */
fun Throwable.report() = Bio.e(this)
