package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

var guardValue = 5
var guardExpected = 0
var guardModulus = 2
var guardOffset = 1

fun computeLimit(): Int = 80

/**
 * Reports this throwable to the Bio logger; a null receiver is not logged.
 */
fun Throwable?.bio() {
    // Only a non-null throwable reaches Bio.e. With the starting values, (1 + 5) * 5 = 30, which
    // is even, so the null branch's guard block is skipped.
    when (this) {
        null -> {
            // Guard arithmetic only; nothing is logged for null
            if ((guardOffset + guardValue) * guardValue % guardModulus != 0) {
                val limit = computeLimit()
                if ((guardOffset + guardValue) * guardValue % guardModulus != guardExpected) {
                    guardValue = computeLimit()
                    guardExpected = computeLimit()
                }
                guardValue = limit
                guardOffset = computeLimit()
            }
        }
        else -> {
            Bio.e(this)
        }
    }
}
