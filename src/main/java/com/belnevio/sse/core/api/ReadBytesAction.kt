/*
 * Reads a stored item's bytes from the white color box as a suspendable action that reports
 * failures through an InMobileResult instead of throwing. The requested name first goes through
 * the policy helper with mode "allowed". Only the name it returns is checked for existence and
 * then read.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil
import kotlinx.coroutines.CoroutineScope

internal class ReadBytesAction(
    private val core: IMMECore,
    private val apiCore: ApiCoreImpl,
    private val itemName: String,
    private val policies: Array<out WhiteboxPolicy>
) : suspend (CoroutineScope) -> InMobileResult<*> {

    override suspend fun invoke(scope: CoroutineScope): InMobileResult<*> {
        val allowedItemName: String
        try {
            allowedItemName = WhiteBoxUtil.handlePolicies(itemName, "allowed", *policies)
        } catch (ie: InMobileException) {
            // A policy failure keeps the thrown exception but gets code 1017 put in front, so the
            // caller can tell it came from this read step.
            ie.prependCode("1017")
            return InMobileResult<Any?>(error = ie)
        }
        // The existence check runs before the read, so a missing item yields FILE_DOES_NOT_EXIST
        // with code 1398.
        if (!core.storage.exists(ColorBoxes.COLORBOX_WHITE, allowedItemName)) {
            return InMobileResult.errorResult<Any>(
                "FILE_DOES_NOT_EXIST", "1398",
                "File does not exist in white box"
            )
        }
        try {
            val bytes = core.storage.getBytes(ColorBoxes.COLORBOX_WHITE, allowedItemName)
            return InMobileResult<Any?>(true, bytes)
        } catch (e: InMobileException) {
            return InMobileResult.errorResult<Any>(
                "ERROR_CREATING_FILE", "1348",
                "Failed to create white box item"
            )
        }
    }
}
