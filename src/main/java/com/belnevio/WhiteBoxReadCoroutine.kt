/*
 * Reads the item stored under key through the controller's whiteBoxReadItem as a suspend function,
 * returning the bytes on success and otherwise throwing the controller's error with a code
 * prepended.
 */
package com.belnevio

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class WhiteBoxReadCoroutine(
    private val key: String,
    private val policies: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> ByteArray {

    @Throws(Exception::class)
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        ApiStats.store(
            "a_apiStatsMMEControllerwhiteBoxReadItem",
            "MMEController:whiteBoxReadItem:"
        )
        Bio.trace()
        val resp = MMECore.getInstance().mmeController.whiteBoxReadItem(
            key,
            policies.copyOf()
        ) as InMobileResult<*>
        // A success flag with a null result still takes the error branch.
        if (resp.isSuccess && resp.result != null) {
            Bio.trace()
            return resp.result as ByteArray
        } else {
            Bio.trace()
            val error = resp.error
            error?.prependCode("7012")
            // If no error was supplied, this throws NullPointerException instead.
            throw error!!
        }
    }
}
