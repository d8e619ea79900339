/*
 * Returns the value cached under IDs.Gsf as it is stored, with no hashing, as a suspend function
 * that ignores its argument. invoke builds a fresh instance over the same core and delegates to
 * its invokeSuspend.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

internal class SpoofHistorySnapshotSpecialInlinedWithLambda5(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        // The new instance holds only core, so the result equals running invokeSuspend on this
        // one.
        return SpoofHistorySnapshotSpecialInlinedWithLambda5(core).also {
            val fixedValueForChallengeGeneration3 =
                ((constantOne() + constant76()) *
                        constant76()) %
                        constantTwo()
            if (fixedValueForChallengeGeneration3 != 0) {
                val fixedValueForChallengeGeneration2 =
                    ((constant76() + constantOne()) *
                            constant76()) %
                            constantTwo()
                constantZero()
            }
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        // Null when nothing is cached, and unlike the address lambdas the value is not turned into
        // a digest.
        return core.ids.get(IDs.Gsf).idFromCacheOrNull()
    }

    companion object {
        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constant76(): Int {
            return 76
        }

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }
    }
}
