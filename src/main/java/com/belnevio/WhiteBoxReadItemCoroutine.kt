/*
 * Checks that the name is not blank, reads the white-box item through the MME core, and returns
 * its bytes. A failed read is rethrown as its own error with code 6017 prepended, and an API
 * statistic is recorded only on success.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class WhiteBoxReadItemCoroutine(
        private val name: String?,
        private vararg val policies: WhiteboxPolicy) : suspend (Any?) -> ByteArray? {

    override suspend fun invoke(scope: Any?): ByteArray? {
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1378", "Name is null or empty")
        }
        Bio.trace()
        return MMECore.getInstance().mme.whiteBoxReadItem(name, policies).let { resolved ->
            if (!resolved.isSuccess || resolved.result == null) {
                Bio.trace()
                throw (resolved.error?.apply { prependCode("6017") })!!
            } else {
                Bio.trace()
                resolved.result.also { result ->
                    try {
                        ApiStats.store("MEManager:whiteBoxReadItem:", "MME:whiteBoxReadItem:")
                    } catch (e: Exception) {
                        e.bio()
                    }
                }
            }
        }
    }
}
