/*
 * Destroys a named whitebox item through the shared core controller, returning its string result
 * or throwing the controller's error.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class WhiteBoxDestroyItem(
	private val itemName: String,
	private val policies: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> String? {
	override suspend fun invoke(scope: CoroutineScope): String? {
		ApiStats.store("a_apiStatsMMEControllerwhiteBoxDestroyItem", "MMEController:whiteBoxDestroyItem:")
		Bio.trace()
		val result = MMECore.getInstance().mmeController.whiteBoxDestroyItem(itemName, policies)
		if (result.isSuccess && result.result != null) {
			Bio.trace()
			return result.result
		} else {
			Bio.trace()
			// A failure, or a success with a null result, throws the controller's error with code
			// 7014 prepended.
			val error = result.error?.apply { prependCode("7014") }
			throw error!!
		}
	}
}
