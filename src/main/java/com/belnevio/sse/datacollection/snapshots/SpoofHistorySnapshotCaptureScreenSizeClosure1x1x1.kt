package com.belnevio.sse.datacollection.snapshots

internal class SpoofHistorySnapshotCaptureScreenSizeClosure1x1x1 : suspend (Any?) -> Any? {
    /**
     * (95 + 1) * 95 = 9120 is even, so the else branch runs. Either branch returns
     * SpoofHistorySnapshot.screenSize, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: Any?): Any? = if ((constantNinetyFive() + constantOne()) * constantNinetyFive() % constantTwo() != constantZero()) {
        SpoofHistorySnapshot.screenSize
    } else {
        SpoofHistorySnapshot.screenSize
    }

    companion object {
        fun constantNinetyFive() = 95
        fun constantOne(): Int {
            return 1
        }

        fun constantZero() = 0
        fun constantTwo() = 2
    }
}
