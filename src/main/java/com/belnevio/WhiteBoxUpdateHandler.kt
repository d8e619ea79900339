/*
 * Checks a name and data, passes them with the policies to MMECore's mme.whiteBoxUpdateItem, and
 * returns its String result. Every failure is thrown rather than sent through a callback. The name
 * is checked before the data, so a call missing both reports only code 1360. A failed update
 * rethrows the result's own error after 6016 is added through prependCode.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class WhiteBoxUpdateHandler(
    private val name: String?,
    private val data: ByteArray?,
    private val policies: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // isNullOrBlank also rejects names made only of whitespace, such as "  ".
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException(
                "MISSING_PARAMETER : NAME",
                "1360",
                "Name is null or empty"
            )
        }
        // This check runs only after the name has passed.
        if (data == null || data.isEmpty()) {
            Bio.trace()
            throw InvalidParameterException(
                "MISSING_PARAMETER : DATA",
                "1361",
                "Data is null or empty"
            )
        }

        Bio.trace()
        val result = MMECore.instance.mme.whiteBoxUpdateItem(name, data, policies)
        // A success that has a null result counts as a failure too. In that case the !! requires
        // result.error to be set.
        if (!result.isSuccess || result.result == null) {
            Bio.trace()
            throw result.error!!.also {
                it.prependCode("6016")
            }
        }

        Bio.trace()
        // Stats are stored only on this success path, after both checks and the update have
        // passed.
        return (result.result as String).also {
            // Failing to record the stats does not fail the update
            try {
                ApiStats.store("MME:whiteBoxUpdateItem:", "MME:whiteBoxUpdateItem:")
            } catch (e: Exception) {
                bio(e)
            }
        }
    }
}
