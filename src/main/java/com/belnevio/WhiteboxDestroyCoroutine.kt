/*
 * Destroys a named whitebox item under the given policies and returns the result as a String. A
 * blank name throws code 1394, and a failed call rethrows the core's error with "6018" prepended.
 * Usage is counted only after success, and a counting failure is only logged.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class WhiteboxDestroyCoroutine(
    private val name: String?,
    private val policies: Array<out WhiteboxPolicy>,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1394", "Name is null or empty")
        }

        Bio.trace()
        val result = MMECore.getInstance().mme.whiteBoxDestroyItem(name, policies)
        // A reported success with a null result is also handled as a failure, so the String cast
        // below never sees null.
        if (!result.isSuccess || result.result == null) {
            Bio.trace()
            val error = result.error
            error?.prependCode("6018")
            throw error!!
        }
        Bio.trace()
        val destroyed = result.result as String
        try {
            ApiStats.store("MME:whiteBoxDestroyItem:", "MME:whiteBoxDestroyItem:")
        } catch (e: Exception) {
            e.bio()
        }
        return destroyed
    }
}
