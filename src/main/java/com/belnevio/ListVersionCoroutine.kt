/*
 * Fetches the version of the named list from the core as a suspend lambda. It throws
 * InvalidParameterException 1235 for a null or blank type, and throws the core's error when the
 * call fails.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class ListVersionCoroutine(
    private val listType: String?
) : suspend (Any?) -> String {

    override suspend fun invoke(scope: Any?): String {
        if (listType.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : LIST_TYPE", "1235", "ListType is null or empty")
        }

        Bio.trace()
        val result = MMECore.getInstance().mme.getListVersion(listType)
        // A success with a null result also counts as failure; its error gets code 6008 prepended
        // before it is thrown.
        if (!result.isSuccess || result.result == null) {
            Bio.trace()
            result.error?.prependCode("6008")
            throw result.error!!
        }
        Bio.trace()
        val outcome = result.result as String
        try {
            ApiStats.store("MME:getListVersion:", "MME:getListVersion:")
        } catch (tx: Exception) {
            tx.bio()
        }
        return outcome
    }
}
