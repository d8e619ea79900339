/*
 * Checks for a mock location by calling detectMockLocation on an IMMECore's app context, and
 * returns that Boolean from a suspend function whose argument is ignored. invoke calls create to
 * get a fresh instance that shares the same core. It then evaluates invokeSuspend, which reads
 * appContext at that moment.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.ext.detectMockLocation

/**
 * Suspend lambda reporting whether a mock location is detected for the app context of [thisWith].
 * The constant arithmetic has no effect on the result.
 */
internal class SpoofHistorySnapshotSpecialInlinedWithLambda9(private val thisWith: IMMECore) : suspend (Any?) -> Boolean {
    companion object {
        @JvmStatic
        fun constantFiftyFour(): Int {
            return 54
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }
    }

    /**
     * (54 + 1) * 54 = 2970, which is even, so the if body is skipped. value is not used.
     */
    fun create(value: Any?): SpoofHistorySnapshotSpecialInlinedWithLambda9 {
        if (((constantFiftyFour() + constantOne()) * constantFiftyFour()) % constantTwo() != constantZero()) {
            (constantFiftyFour() + constantOne()) * constantFiftyFour() % constantTwo()
        }
        return SpoofHistorySnapshotSpecialInlinedWithLambda9(thisWith)
    }

    override suspend fun invoke(value: Any?): Boolean {
        (constantFiftyFour() + constantOne()) * constantFiftyFour() % constantTwo()
        constantZero()
        (constantFiftyFour() + constantOne()) * constantFiftyFour() % constantTwo()
        constantZero()
        return create(value).invokeSuspend()
    }

    fun invokeSuspend(): Boolean {
        // The catch rethrows the same exception, so a failure here propagates just as it would
        // without the try. Here 54 * 55 = 2970 is computed without error.
        var fifityFour = try {
            constantFiftyFour() * (constantOne() + constantFiftyFour())
        } catch (e: Exception) {
            throw e
        }
        // 2970 % 2 is 0, so this block is skipped.
        if (fifityFour % constantTwo() != 0) {
            (constantFiftyFour() + constantOne()) * constantFiftyFour() % constantTwo()
            constantZero()
        }
        // Whatever detectMockLocation returns or throws reaches the caller unchanged.
        return thisWith.appContext.detectMockLocation()
    }
}
