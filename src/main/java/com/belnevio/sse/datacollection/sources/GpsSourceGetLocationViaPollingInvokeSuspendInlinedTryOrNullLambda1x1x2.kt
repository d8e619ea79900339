package com.belnevio.sse.datacollection.sources

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope

internal class GpsSourceGetLocationViaPollingInvokeSuspendInlinedTryOrNullLambda1x1x2(
    private val context: PollingContext,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Location? {

    /**
     * Same lookup as the network variant but against the GPS provider; the receiver scope is not
     * used.
     */
    override suspend fun invoke(p1: CoroutineScope): Location? {
        return GpsSource.getLocationFromProvider(context.manager, LocationManager.GPS_PROVIDER)
    }
}
