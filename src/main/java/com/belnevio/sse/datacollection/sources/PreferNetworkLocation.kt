/*
 * As a suspend block over a CoroutineScope, it can itself run as a job, and that job finishes only
 * after both lookups have finished.
 */
package com.belnevio.sse.datacollection.sources

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Combines the two parallel lookups into one result, preferring the network fix.
 */
internal class PreferNetworkLocation(
    private val networkJob: Deferred<Location?>,
    private val gpsJob: Deferred<Location?>,
) : suspend (CoroutineScope) -> Location? {

    // Waits for both lookups; the network result is preferred over the GPS one.
    override suspend fun invoke(scope: CoroutineScope): Location? {
        // Both awaits run in turn, so the result waits for the slower lookup; if either job fails
        // or is cancelled, await throws.
        val fromNetworkJob = networkJob.await()
        // The GPS job is awaited even after the network lookup returned a location, so it still
        // has to finish or fail first.
        val fromGpsJob = gpsJob.await()

        // A network location wins. When the network result is null, the GPS location is used; if
        // that is null too, the result is null.
        return fromNetworkJob ?: fromGpsJob
    }

}
