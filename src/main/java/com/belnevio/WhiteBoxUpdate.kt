/*
 * Counts the call in the API statistics and runs the update through the core controller with the
 * given policies. The controller's result becomes either a plain return value or a thrown
 * exception, so the awaiting coroutine fails instead of receiving an error result.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of MMEController.whiteBoxUpdateItem: gives back the storage type on success and
 * throws the error, marked with code 7013, otherwise.
 */
internal class WhiteBoxUpdate(
    private val itemName: String,
    private val data: ByteArray,
    private val policies: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        ApiStats.store("a_apiStatsMMEControllerwhiteBoxUpdateItem", "MMEController:whiteBoxUpdateItem:")
        Bio.trace()
        val result = MMECore.getInstance().mmeController.whiteBoxUpdateItem(itemName, data, policies)
        // A successful result that carries no value is treated like a failure.
        if (result.isSuccess && result.result != null) {
            Bio.trace()
            return result.result
        } else {
            Bio.trace()
            // The controller's own error is marked with 7013 and then thrown to the caller's
            // coroutine.
            val error = result.error?.apply { prependCode("7013") }
            throw error!!
        }
    }
}
