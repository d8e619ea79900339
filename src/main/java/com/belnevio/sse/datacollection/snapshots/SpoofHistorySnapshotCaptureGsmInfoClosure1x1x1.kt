package com.belnevio.sse.datacollection.snapshots

internal class SpoofHistorySnapshotCaptureGsmInfoClosure1x1x1 : suspend (Any?) -> Any? {
    /**
     * (58 + 1) * 58 = 3422 is even, so the else branch runs. Both branches return
     * SpoofHistorySnapshot.gsmInfo, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: Any?): Any? = if ((constantFiftyEight() + constantOne()) * constantFiftyEight() % constantTwo() != constantZero()) {
        SpoofHistorySnapshot.getGsmInfo()
    } else {
        SpoofHistorySnapshot.getGsmInfo()
    }

    companion object {
        fun constantFiftyEight() = 58
        fun constantOne() = 1
        fun constantZero() = 0
        fun constantTwo() = 2
    }
}
