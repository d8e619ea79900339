/*
 * Removes an existing entry from the white color box in the same steps as the write path: resolve
 * the name through WhiteBoxUtil.handlePolicies with the "removed" action, confirm the entry
 * exists, then call storage remove. Failures are returned rather than thrown, with "1018" for
 * policy errors, "1398" when the entry is missing and "1399" when removal throws.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil

internal class DeleteWhiteBoxFile(
    private val core: IMMECore,
    private val api: ApiCoreImpl,
    private val fileName: String,
    private val policies: Array<out WhiteboxPolicy>
) : suspend (Any?) -> InMobileResult<*> {

    override suspend fun invoke(scope: Any?): InMobileResult<*> {

        val whiteBoxFileName = try {
            WhiteBoxUtil.handlePolicies(fileName, "removed", *policies)
        } catch (e: InMobileException) {
            e.prependCode("1018")
            return InMobileResult<Any?>(error = e)
        }

        // The lookup uses the policy-resolved name, so a name that passes policy but has no entry
        // stops here, before remove is called.
        val existsInMyWhiteBox = core.storage.exists(ColorBoxes.COLORBOX_WHITE, whiteBoxFileName)

        if (!existsInMyWhiteBox)
            return InMobileResult.errorResult<Any>(
                errorMessage = "FILE_DOES_NOT_EXIST",
                "1398",
                "File does not exist in white box"
            )

        try {
            core.storage.remove(ColorBoxes.COLORBOX_WHITE, whiteBoxFileName)
        } catch (e: InMobileException) {
            return InMobileResult.errorResult<Any>(
                errorMessage = "ERROR_DESTROYING_FILE",
                "1399",
                "Failed to delete white box file"
            )
        }

        try {
            // Reached only when remove returned without an InMobileException.
            return InMobileResult<Any?>(true, "SUCCESS")
        } catch (e: InMobileException) {
            return InMobileResult.errorResult<Any>(
                errorMessage = "ERROR_DESTROYING_FILE",
                "1399",
                "Failed to delete white box file"
            )
        }
    }
}
