/*
 * Validates the server url first and the list selection second, and reports each failure straight
 * to the callback as an InvalidParameterException with code 3180 or 1196. Only valid input is
 * counted in the API statistics and sent through the core controller. If the controller returns an
 * error, 7005 is prepended to it before the callback sees it.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Coroutine body of MMEController.requestListUpdate: asks the server for the selected signature
 * lists (from deltaVersion on, when given) and hands the answer map to the callback, errors marked
 * with code 7005.
 */
internal class RequestListUpdateContinuation(
    private val deltaVersion: String?,
    private val requestSelectionList: List<String>?,
    private val serverUrl: String?,
    private val callback: InMobileStringObjectMapCallback,
) : suspend (Any?) -> Unit? {

    override suspend fun invoke(scope: Any?): Unit? {
        if (serverUrl.isNullOrEmpty()) {
            callback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL", "3180", "Server url is null or empty"))
            return Unit
        }
        // An empty selection is refused in the same way as a missing one, before anything is
        // counted or sent.
        if (requestSelectionList.isNullOrEmpty()) {
            callback.onComplete(
                null,
                InvalidParameterException("MISSING_PARAMETER : REQUEST_SELECTION_LIST", "1196", "RequestSelectionList is null or empty")
            )
            return Unit
        }
        ApiStats.store("a_apiStatsMMEControllerRequestListUpdate", "MMEController:requestListUpdate:")
        Bio.trace()
        val result = MMECore.getInstance().mmeController.requestListUpdate(requestSelectionList, deltaVersion ?: "", serverUrl)
        Bio.trace()
        // The callback gets the result map and the marked error together, so a map can arrive
        // alongside an error. An exception thrown by the callback itself is caught here:
        // NameNotFoundException is dropped silently and any other exception is logged. In both
        // cases the coroutine then ends with null instead of Unit.
        return try {
            val error = result.error
            error?.prependCode("7005")
            callback.onComplete(result.result, error)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }
}
