/*
 * Checks only the server url and reports a missing one to the callback as 2136. A null selection,
 * custom map or disclosure map is sent as empty, while a null transaction id goes through as null.
 * The call is counted in the API statistics and run through the core controller. The controller's
 * error, if any, is marked with 7002 before the callback receives the result and the error
 * together.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Coroutine body of MMEController.sendLogs: sends the selected logs to the server and hands the
 * answer map to the callback, errors marked with code 7002.
 */
internal class SendLogs(
    private val serverUrl: String?,
    private val callback: InMobileStringObjectMapCallback,
    private val logSelectionList: List<String>?,
    private val customMap: Map<String, String>?,
    private val transactionId: String?,
    private val disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
) : suspend (Any?) -> Unit? {

    override suspend fun invoke(scope: Any?): Unit? {
        if (serverUrl.isNullOrEmpty()) {
            callback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL", "2136", "Server url is null or empty"))
            return Unit
        }
        ApiStats.store("a_apiStatsMMEControllerSendLogs", "MMEController:sendLogs:")
        Bio.trace()
        val result = MMECore.getInstance().mmeController.sendLogs(
            logSelectionList ?: emptyList(),
            customMap ?: emptyMap(),
            transactionId,
            serverUrl,
            disclosureMap ?: emptyMap()
        )
        Bio.trace()
        // An exception thrown by the callback is caught: NameNotFoundException silently, others
        // logged. Either way the coroutine then ends with null rather than Unit.
        return try {
            val error = result.error
            error?.prependCode("7002")
            callback.onComplete(result.result, error)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }
}
