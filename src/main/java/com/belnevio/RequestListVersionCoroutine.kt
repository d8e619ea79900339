/*
 * Requests the list version for a server URL as a suspend function returning a String. A
 * successful non-null result is returned cast to String; otherwise the result's error, prefixed
 * with code 7004, is thrown.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class RequestListVersionCoroutine(private val serverUrl: String) : suspend (Any?) -> String {

    override suspend fun invoke(scope: Any?): String {
        ApiStats.store("a_apiStatsMmeControllerRequestListVersion", "MMEController:requestListVersion:")
        Bio.trace()
        val result = MMECore.getInstance().mmeController.requestListVersion(serverUrl)
        if (result.isSuccess && result.result != null) {
            Bio.trace()
            return result.result as String
        }
        Bio.trace()
        val error = result.error
        error?.prependCode("7004")
        throw error!!
    }

}
