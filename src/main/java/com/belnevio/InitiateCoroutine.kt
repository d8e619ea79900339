/*
 * Runs the controller's initiate call as a suspend function on a CoroutineScope, so an instance
 * can be passed where a coroutine block is expected. It first records one of two API statistics,
 * then calls initiate with the stored arguments, prefixes any returned error with a code and hands
 * result and error to the callback. It returns Unit once the callback has run and null if the
 * delivery step throws.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class InitiateCoroutine(
    private val method: String?,
    private val headers: Map<String, String>?,
    private val appSecret: String?,
    private val url: String,
    private val body: ByteArray,
    private val contentType: String?,
    private val appId: String,
    private val callback: InMobileCallback<*>
) : suspend (CoroutineScope) -> Unit? {

    @Throws(Exception::class)
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The overload statistic is recorded when any of the optional arguments is missing
        if (method == null || headers == null || appSecret == null) {
            ApiStats.store("a_apiStatsInitiateOverloads", "MMEController:Overloads:initiate:")
        } else {
            ApiStats.store("a_apiStatsInitiate", "MMEController:initiate:")
        }

        Bio.trace()
        val resp = MMECore.getInstance().mmeController.initiate(
            url,
            body,
            contentType,
            method,
            headers,
            appId,
            appSecret
        ) as InMobileResult<*>
        Bio.trace()
        // Only the delivery step is guarded; exceptions from initiate or from the cast above
        // propagate to the caller.
        return try {
            val result = resp.result
            val error = resp.error
            error?.prependCode("7000")
            callback.onComplete(result, error)
            Unit
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: Exception) {
            bio(e)
            null
        }
    }
}
