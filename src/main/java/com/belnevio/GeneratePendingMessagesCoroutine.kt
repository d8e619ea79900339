/*
 * Suspending coroutine body: asks the MME core to generate a pending-messages request, records
 * call statistics, then hands the job's result and error to the stored callback.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class GeneratePendingMessagesCoroutine(private val inMobileCallback: InMobileCallback<*>) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        Bio.trace()
        val job = MMECore.getInstance().mme.generatePendingMessagesRequest()
        Bio.trace()
        ApiStats.store("MME:generatePendingMessagesRequest:", "MME:generatePendingMessagesRequest:")
        Bio.trace()
        // A failure while delivering the result is logged and yields null
        return try {
            val error = job.error
            // Any error is tagged with code 4013 before the callback sees it; a null error is left
            // as is.
            error?.prependCode("4013")
            inMobileCallback.onComplete(job.result, error)
        }catch (x: Exception){
            bio(x)
            null
        }
    }
}
