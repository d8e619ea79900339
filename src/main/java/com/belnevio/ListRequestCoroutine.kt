/*
 * Builds a list request payload as a byte array and delivers it through a byte-array callback. A
 * null or empty selection list is reported as an error without calling the MME core. Otherwise the
 * core builds the payload from the list and identifier, a stat is stored, and the result and the
 * error, after prependCode("6006") on any error, go to onComplete. Exceptions on either path are
 * logged through bio.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that builds the list request payload and hands it to the callback.
 */
internal class ListRequestCoroutine(
    private val requestSelectionList: List<String>?,
    private val callback: InMobileByteArrayCallback,
    private val listRequestIdentifier: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null and empty lists are handled alike, both reporting code 1196.
        if (requestSelectionList == null || requestSelectionList.isEmpty()) {
            Bio.trace()
            try {
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
                        "1196",
                        "RequestSelectionList is null or empty"
                    )
                )
            }catch (e: Exception){
                e.bio()
            }
        } else {
            Bio.trace()
            val payloadResult = MMECore.instance.mme.generateListRequestPayload(
                requestSelectionList,
                listRequestIdentifier
            )
            Bio.trace()
            ApiStats.store("MME:generateListRequestPayload:", "MME:generateListRequestPayload:")

            Bio.trace()
            try {
                // If the result is not a byte array, the cast throws inside the try, so bio logs
                // it and onComplete is never called.
                val result: ByteArray? = payloadResult.result as ByteArray?
                val codedError = payloadResult.error
                codedError?.prependCode("6006")
                callback.onComplete(result, codedError)
            }catch (e: Exception){
                e.bio()
            }
        }
    }
}
