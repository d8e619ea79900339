/*
 * This is the network-provider counterpart of GpsLocationLookup: a suspend block over a
 * CoroutineScope whose Location? result fits the network job that PreferNetworkLocation awaits
 * first.
 */
package com.belnevio.sse.datacollection.sources

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope

internal class NetworkLocationLookup(
    private val context: PollingContext,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Location? {

    /**
     * Asks the network provider through the polling context's manager; the receiver scope is not
     * used.
     */
    override suspend fun invoke(receiverScope: CoroutineScope): Location? {
        // Both variants share GpsSource.getLocationFromProvider and differ only in the provider
        // name.
        return GpsSource.getLocationFromProvider(context.manager, LocationManager.NETWORK_PROVIDER)
    }
}
