/*
 * Wraps an outcome as a success flag plus either a typed value or an InMobileException; both
 * companion builders return failures.
 */
package com.belnevio.sse

import com.belnevio.InMobileException

/**
 * Every field has a default, so a success result must set isSuccess to true explicitly.
 */
data class InMobileResult<T>(
    val isSuccess: Boolean = false,
    val result: T? = null,
    val error: InMobileException? = null
) {

    companion object {

        /**
         * A failed result carrying the given error (or none), typed for the caller.
         */
        internal fun <T> guardResult(error: InMobileException?): InMobileResult<T> {
            return InMobileResult(error = error)
        }

        /**
         * Passes the three strings to InMobileException in order; unlike guardResult, T must be
         * non-nullable.
         */
        internal fun <T : Any> errorResult(errorMessage: String, code: String, cause: String): InMobileResult<T> {
            return InMobileResult(
                result = null,
                error = InMobileException(errorMessage, code, cause)
            )
        }
    }

    override fun toString(): String {
        return "InMobileResult(isSuccess=$isSuccess, result=$result, error=$error)"
    }
}
