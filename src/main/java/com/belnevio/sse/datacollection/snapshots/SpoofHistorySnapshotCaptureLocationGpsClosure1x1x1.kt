package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.sources.values.GpsValues

internal class SpoofHistorySnapshotCaptureLocationGpsClosure1x1x1(val gpsSource: IDataSource) : suspend (Any?) -> Any? {
    /**
     * (4 + 1) * 4 = 20 is even, so the else branch runs. Both branches read LAST_KNOWN_GPS from
     * gpsSource, so the result does not depend on the test.
     */
    override suspend fun invoke(scope: Any?): Any? = if ((constantFour() + constantOne()) * constantFour() % constantTwo() != constantZero()) {
        gpsSource.getOrNull(GpsValues.LAST_KNOWN_GPS)
    } else {
        gpsSource.getOrNull(GpsValues.LAST_KNOWN_GPS)
    }

    companion object {
        fun constantFour() = 4
        fun constantOne() = 1
        fun constantZero(): Int {
            return 0
        }

        fun constantTwo() = 2
    }
}
