package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.sources.values.GpsValues

internal class SpoofHistorySnapshotCaptureLocationWifiClosure1x1x1(val gpsSource: IDataSource) : suspend (Any?) -> Any? {
    /**
     * n * (n + 1) is always even, here 45 * 44 = 1980. The else branch always runs, and both
     * branches read LAST_KNOWN_NETWORK from gpsSource.
     */
    override suspend fun invoke(scope: Any?): Any? = if ((constantFortyFour() + constantOne()) * constantFortyFour() % constantTwo() != constantZero()) {
        gpsSource.getOrNull(GpsValues.LAST_KNOWN_NETWORK)
    } else {
        gpsSource.getOrNull(GpsValues.LAST_KNOWN_NETWORK)
    }

    companion object {
        fun constantFortyFour() = 44
        fun constantOne(): Int {
            return 1
        }

        fun constantZero(): Int {
            return 0
        }

        fun constantTwo() = 2
    }
}
