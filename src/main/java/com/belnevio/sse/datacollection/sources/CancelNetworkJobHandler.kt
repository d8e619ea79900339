/*
 * Holds the network lookup's Deferred and cancels it when invoked, so whatever job it is attached
 * to ends that lookup when it completes.
 */
package com.belnevio.sse.datacollection.sources

import kotlinx.coroutines.Deferred
import android.location.Location

/**
 * Completion handler that cancels the network lookup job.
 */
internal class CancelNetworkJobHandler(private val networkJob: Deferred<Location?>) : (Throwable?) -> Unit {
    /**
     * The cause is ignored; any completion cancels the network job, and cancelling an already
     * finished job has no effect.
     */
    override fun invoke(cause: Throwable?) {
        networkJob.cancel()
    }
}
