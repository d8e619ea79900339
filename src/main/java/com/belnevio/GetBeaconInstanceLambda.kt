/*
 * A suspend lambda that ignores its scope and only passes a fixed key and label to ApiStats.store.
 */
package com.belnevio

import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class GetBeaconInstanceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiStats.store("a_apiStatsMMEControllerGetUbaInstance", "MMEController:getBeaconInstance:");
    }
}
