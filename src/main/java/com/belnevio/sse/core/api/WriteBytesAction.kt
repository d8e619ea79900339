/*
 * Writes a byte array into the white color box under a policy-resolved name, as a suspendable
 * action returning an InMobileResult. Policy handling runs first with mode "unread", and if it
 * throws, nothing is written.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil
import kotlinx.coroutines.CoroutineScope

internal class WriteBytesAction(
    private val core: IMMECore,
    private val apiCore: ApiCoreImpl,
    private val itemName: String,
    private val policies: Array<out WhiteboxPolicy>,
    private val bytes: ByteArray
) : suspend (CoroutineScope) -> InMobileResult<*> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<*> {
        val allowedItemName: String
        try {
            allowedItemName = WhiteBoxUtil.handlePolicies(
                itemName,
                "unread",
                *policies
            )
        } catch (ie: InMobileException) {
            // Code 1015 is put in front so that policy failures on the write path differ from the
            // read path's 1017.
            ie.prependCode("1015")
            return InMobileResult<Any?>(error = ie)
        }
        try {
            core.storage.putBytes(ColorBoxes.COLORBOX_WHITE, allowedItemName, bytes)
        } catch (e: InMobileException) {
            // Match is on the exact message text: oversized input returns the original exception
            // with success false, while any other storage failure becomes ERROR_CREATING_FILE with
            // code 1348.
            if ("INPUT_TOO_LARGE_EXCEPTION" == e.message) {
                return InMobileResult<Any?>(false, error = e)
            } else {
                return InMobileResult.errorResult<Any>(
                    "ERROR_CREATING_FILE", "1348",
                    "Failed to create white box item"
                )
            }
        }
        // On success the result value is the STORAGE_TYPE_SSE string, not the written bytes.
        return InMobileResult<Any?>(true, "STORAGE_TYPE_SSE")
    }
}
