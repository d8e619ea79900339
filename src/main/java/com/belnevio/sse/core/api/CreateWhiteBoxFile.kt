/*
 * Overwrites the bytes of an existing entry in the white color box. It runs as a suspend function
 * object that ignores its scope argument. The name is first resolved by
 * WhiteBoxUtil.handlePolicies with the "allowed" action, and that resolved name drives both the
 * existence check and the write. Every failure comes back as an InMobileResult, not as a thrown
 * exception.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil

internal class CreateWhiteBoxFile(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val fileName: String,
    private val policies: Array<out WhiteboxPolicy>,
    private val file: ByteArray,
) : suspend (Any?) -> InMobileResult<*> {

    override suspend fun invoke(scope: Any?): InMobileResult<*> {

        val whiteBoxFileName = try {
            WhiteBoxUtil.handlePolicies(fileName, "allowed", *policies)
        } catch (e: InMobileException) {
            // A rejected policy returns the same exception, with "1016" passed to prependCode
            // before it is wrapped.
            e.prependCode("1016")
            return InMobileResult<Any?>(error = e)
        }

        val existsInMyWhiteBox = core.storage.exists(ColorBoxes.COLORBOX_WHITE, whiteBoxFileName)

        if (!existsInMyWhiteBox)
            return InMobileResult.errorResult<Any>(
                errorMessage = "FILE_DOES_NOT_EXIST",
                "1398",
                "File does not exist in white box"
            )

        try {
            core.storage.putBytes(ColorBoxes.COLORBOX_WHITE, whiteBoxFileName, file)
            return InMobileResult<Any?>(true, "STORAGE_TYPE_SSE")
        } catch (e: InMobileException) {
            // an oversized input keeps its own exception, anything else gets the generic error
            return if (e.message == "INPUT_TOO_LARGE_EXCEPTION")
                // Only this branch yields false along with the original exception; any other
                // storage failure collapses into the fixed "1366" result.
                InMobileResult<Any?>(false, error = e)
            else
                InMobileResult.errorResult<Any>(
                    errorMessage = "ERROR_CREATING_FILE",
                    "1366",
                    "Failed to create white box item"
                )
        }
    }
}
