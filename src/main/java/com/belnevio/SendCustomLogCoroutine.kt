/*
 * Checks the server URL and custom log map, sends the map through the MME controller's
 * sendCustomLog, and passes the result map and any error to the callback. If either input is
 * missing, the callback gets an error and no request is made. A failed request has code 7003
 * prefixed to its error.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class SendCustomLogCoroutine(
    private val serverUrl: String?,
    private val callback: InMobileStringObjectMapCallback,
    private val customLogMap: Map<String, String>?,
    private val customOverload: String?,
    private val logParams: Map<MMEConstants.DISCLOSURES, Boolean>?,
) : suspend (Any?) -> Unit? {

    // Returns null when delivering the result to the callback failed
    override suspend fun invoke(scope: Any?): Unit? {
        // An empty URL is treated the same as null, and invoke still returns Unit here.
        if (serverUrl.isNullOrEmpty()) {
            callback.onComplete(null, InMobileException("MISSING PARAMETER : SERVER_URL", "2137", "ServerURL is null or empty"))
            return Unit
        }

        // An empty map is rejected the same as a null one.
        if (customLogMap.isNullOrEmpty()) {
            callback.onComplete(null, InMobileException("MISSING_PARAMETER : CUSTOM_LOG", "2139", "CustomLogMap is null"))
            return Unit
        }

        if (customOverload == null) {
            ApiStats.store("a_apiStatsSendLogsCustomOverloads", "MMEController:sendLogsCustom:")
        } else {
            ApiStats.store("a_apiStatsMmeControllerSendCustomLogs", "MMEController:sendCustomLog:")
        }

        Bio.trace()

        // The non-null assertions cannot throw, because both checks above return on null.
        val result = MMECore.getInstance().mmeController.sendCustomLog(customLogMap!!, customOverload, serverUrl!!, logParams)

        Bio.trace()
        try {
            // A non-null result that is not a Map throws here; the generic catch logs it and
            // invoke returns null.
            val resultResult = result.result as Map<*, *>?

            val error = result.error
            error?.prependCode("7003")
            callback.onComplete(resultResult, error)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        } catch (e: Exception) {
            e.bio()
            return null
        }

        return Unit
    }

}
