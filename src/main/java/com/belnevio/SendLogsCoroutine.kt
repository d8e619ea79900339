/*
 * Uploads through the provider instance if one exists, ignoring upload failures, then sends logs
 * through the core controller and hands the outcome to the callback as status, result and error.
 */
package com.belnevio

import android.content.pm.PackageManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.uba.UbaProvider

internal suspend fun sendLogsCoroutine(logType: String?, params: Map<MMEConstants.DISCLOSURES, Boolean>?, callback: MMEWrapperCallback) {
    if (UbaProvider.getInstance() != null) {
        try {
            UbaProvider.getInstance()?.upload()
        } catch (ex: Exception) {
            // Upload failures are ignored
        }
    }
    Bio.trace()
    val mmeController = MMECore.getInstance().mmeController
    val result = mmeController.sendLogs(emptyList<String>(), null, logType, MMEWrapperImpl.logUrl!!, params)
    Bio.trace()
    try {
        // Success needs both no error and a non-null result, so a null result without an error is
        // still reported as false.
        val status = result.error == null && result.result != null
        result.error?.prependCode("9000")
        callback.onComplete(status, result.result, result.error)
    } catch (ex: PackageManager.NameNotFoundException) {
        // Ignored
    } catch (ex: Exception) {
        ex.bio()
    }
}
