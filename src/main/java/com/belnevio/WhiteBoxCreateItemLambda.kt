/*
 * A suspend lambda that stores a fixed stats key and then forwards the id, data and policies to
 * the core controller's whiteBoxCreateItem. It returns the string that call produces.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class WhiteBoxCreateItemLambda(
    private val signatureId: String,
    private val data: ByteArray,
    private val notAfter: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        ApiStats.store("a_apiStatsMMEControllerwhiteBoxCreateItem", "MMEController:whiteBoxCreateItem:");
        Bio.trace();
        val result = MMECore.instance.mmeController.whiteBoxCreateItem(signatureId, data, notAfter)
        // It returns only when the call succeeded with a non-null result. Any other outcome throws
        // the result's error, with code 7011 prepended first.
        return when {
            result.isSuccess && result.result != null -> {
                Bio.trace();
                result.result!!
            }
            else -> {
                Bio.trace();
                throw result.error!!.apply { prependCode("7011") }
            }
        }
    }
}
