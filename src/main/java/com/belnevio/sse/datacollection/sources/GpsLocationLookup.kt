/*
 * Wraps one GPS-provider lookup as a suspend block over a CoroutineScope, which is the shape async
 * accepts. It can therefore run as a Deferred<Location?>, like the GPS job that
 * PreferNetworkLocation awaits.
 */
package com.belnevio.sse.datacollection.sources

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope

internal class GpsLocationLookup(
    private val context: PollingContext,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Location? {

    /**
     * Same lookup as the network variant but against the GPS provider; the receiver scope is not
     * used.
     */
    override suspend fun invoke(receiverScope: CoroutineScope): Location? {
        return GpsSource.getLocationFromProvider(context.manager, LocationManager.GPS_PROVIDER)
    }
}
