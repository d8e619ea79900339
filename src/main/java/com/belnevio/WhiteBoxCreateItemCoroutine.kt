/*
 * Checks that the name is not blank and the data is not empty, then creates a white-box item
 * through the MME core with the given policies. An API statistic is recorded once the create call
 * returns.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class WhiteBoxCreateItemCoroutine(
        private val name: String?,
        private val data: ByteArray?,
        private vararg val policies: WhiteboxPolicy) : suspend (Any?) -> Any {

    override suspend fun invoke(scope: Any?): Any {
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1343", "Name is null or empty")
        }
        if (data == null || data.isEmpty()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : DATA", "1344", "Data is null or empty")
        }

        Bio.trace()
        // The also block runs only after whiteBoxCreateItem returns, so a failure while storing
        // the statistic is logged and never replaces the returned value.
        return MMECore.getInstance().mme.whiteBoxCreateItem(name, data, policies).also {
            try {
                ApiStats.store("MME:whiteBoxCreateItem:", "MME:whiteBoxCreateItem:")
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
