/*
 * Fetches pending messages for a server URL in a suspend function and reports them through a
 * callback rather than a return value. A null URL is rejected with code 3180 before any controller
 * call; otherwise the result's data and error, the error prefixed with 3008, go to onComplete.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class GetPendingMessagesCoroutine(private val serverUrl: String?, private val callback: InMobileCallback<*>) : suspend (Any?) -> Unit? {

    override suspend fun invoke(scope: Any?): Unit? {
        if (serverUrl == null) {
            val error = InvalidParameterException("MISSING PARAMETER: SERVER URL", "3180", "Server url is null or empty");
            callback.onComplete(null, error)
            return null
        }
        ApiStats.store("MMEController:getPendingMessagesFromServer:", "MMEController:getPendingMessagesFromServer:")
        Bio.trace()
        val result = MMECore.getInstance().mmeController.getPendingMessagesFromServer(serverUrl!!)
        Bio.trace()
        return try {
            val data = result.result
            val error = result.error
            error?.prependCode("3008");
            callback.onComplete(data, error)
        } catch (res: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

}
