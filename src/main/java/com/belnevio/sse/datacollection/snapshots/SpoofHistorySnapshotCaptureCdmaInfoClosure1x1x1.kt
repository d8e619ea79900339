/*
 * Wraps a read of SpoofHistorySnapshot.getCdmaInfo() as a suspend function of one ignored
 * argument. invoke obtains a fresh instance through create and returns what that instance's
 * invokeSuspend yields, typed only as Any?.
 */
package com.belnevio.sse.datacollection.snapshots

/**
 * Suspend lambda returning the CDMA info of [SpoofHistorySnapshot].
 * The constant arithmetic has no effect on the result.
 */
internal class SpoofHistorySnapshotCaptureCdmaInfoClosure1x1x1 : suspend (Any?) -> Any? {
    /**
     * completion is not read, and each call returns a separate instance that has no fields.
     */
    fun create(completion: Any?): SpoofHistorySnapshotCaptureCdmaInfoClosure1x1x1 {
        val closure = SpoofHistorySnapshotCaptureCdmaInfoClosure1x1x1()
        val sixtyTwo = constantSixtyTwo()
        (constantOne() + sixtyTwo) * sixtyTwo % constantTwo()
        (constantSixtyTwo() + constantOne()) * constantSixtyTwo() % constantTwo()
        constantZero()
        return closure
    }

    override suspend fun invoke(value: Any?): Any? {
        val closure = create(value)
        // (62 + 1) * 62 = 3906, which is even, so the remainder equals 0 and the guarded block is
        // skipped.
        if (((constantSixtyTwo() + constantOne()) * constantSixtyTwo()) % constantTwo() != constantZero()) {
            (constantSixtyTwo() + constantOne()) * constantSixtyTwo() % constantTwo()
            constantZero()
        }
        return closure.invokeSuspend()
    }

    fun invokeSuspend(): Any? {
        (constantSixtyTwo() + constantOne()) * constantSixtyTwo() % constantTwo()
        constantZero()
        // The value is returned exactly as getCdmaInfo gives it, with no cast or check.
        return SpoofHistorySnapshot.getCdmaInfo()
    }

    companion object {
        @JvmStatic
        fun constantSixtyTwo(): Int {
            return 62
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }
    }
}
