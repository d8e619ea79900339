package com.belnevio.sse.datacollection.snapshots

internal class SpoofHistorySnapshotCaptureNumOfCamerasClosure1x1x1 : suspend (Any?) -> Int {
    /**
     * (25 + 1) * 25 = 650 is even, so the else branch runs. Either branch returns
     * SpoofHistorySnapshot.numberOfCameras as an Int, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: Any?): Int = if ((constantTwentyFive() + constantOne()) * constantTwentyFive() % constantTwo() != constantZero()) {
        SpoofHistorySnapshot.numberOfCameras
    } else {
        SpoofHistorySnapshot.numberOfCameras
    }

    companion object {
        fun constantTwentyFive() = 25
        fun constantOne(): Int {
            return 1
        }

        fun constantZero() = 0
        fun constantTwo() = 2
    }
}
