/*
 * Holds one GPS lookup job and cancels it when invoked, so it can serve as the completion callback
 * of another job.
 */
package com.belnevio.sse.datacollection.sources

import android.location.Location
import kotlinx.coroutines.Deferred

/**
 * Completion handler that cancels the GPS lookup job.
 */
internal class CancelGpsJobHandler(private val gpsJob: Deferred<Location?>) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so normal completion, failure and cancellation all cancel the GPS job
     * alike.
     */
    override fun invoke(cause: Throwable?) {
        gpsJob.cancel()
    }
}
