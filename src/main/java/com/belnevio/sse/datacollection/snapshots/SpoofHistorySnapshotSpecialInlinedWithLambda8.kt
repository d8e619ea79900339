package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

/**
 * Suspend lambda returning the cached resilient id of [thisWith].
 * The constant arithmetic and the failing allocation in [create] have no effect on the result.
 */
internal class SpoofHistorySnapshotSpecialInlinedWithLambda8(private val thisWith: IMMECore) : suspend (Any?) -> String? {
    companion object {
        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantThirtyFour(): Int {
            return 34
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }
    }

    fun create(completion: Any?): SpoofHistorySnapshotSpecialInlinedWithLambda8 {
        // The loop body throws on its first pass, so this block finishes at once and falls through
        // to the constructor.
        try {
            while (true) {
                // A negative size always throws, leaving the loop.
                IntArray(-1)
            }
        } catch (e: Exception) {}
        // The catch above swallows the exception, so this constructor call is always reached.
        return SpoofHistorySnapshotSpecialInlinedWithLambda8(thisWith)
    }

    override suspend fun invoke(value: Any?): String? {
        return create(value).invokeSuspend()
    }

    fun invokeSuspend(): String? {
        // 34 * (1 + 34) = 1190, and 1190 % 2 = 0. These values never reach the returned id.
        val thirtyFour = constantThirtyFour()
        val sum = constantOne() + thirtyFour
        val thirtyFourAgain = constantThirtyFour()
        (constantOne() + thirtyFourAgain) * thirtyFourAgain % constantTwo()
        thirtyFour * sum % constantTwo()
        // This uses idFromCache rather than idFromCacheOrNull, unlike the DRM and Android lambdas.
        return thisWith.ids[IDs.Resilient].idFromCache()
    }
}
