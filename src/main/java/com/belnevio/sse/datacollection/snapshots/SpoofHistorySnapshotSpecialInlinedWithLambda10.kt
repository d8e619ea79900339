/*
 * Returns the string stored under the key "a_advertId" in the grey color box of core storage, as a
 * suspend function whose single argument is ignored. invoke creates a new instance over the same
 * core and runs its invokeSuspend, so the lookup depends only on core. The value is passed back as
 * stored, with no hashing, unlike the address lambdas, which return SHA-256 digests.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes

internal class SpoofHistorySnapshotSpecialInlinedWithLambda10(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        val fixedValueForChallengeGeneration1 = constant39()
        ((constantOne() + fixedValueForChallengeGeneration1) * fixedValueForChallengeGeneration1) % constantTwo()
        // The new instance carries only core, so delegating to it gives the same lookup as running
        // it here.
        return SpoofHistorySnapshotSpecialInlinedWithLambda10(core).also {
            val fixedValueForChallengeGeneration3 =
                ((constantOne() + constant39()) * constant39()) % constantTwo()
            constantZero()
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        val fixedValueForChallengeGeneration1 = constant39()
        val fixedValueForChallengeGeneration2 = constantOne()
        ((constant39() + constantOne()) * constant39()) % constantTwo()
        constantZero()
        ((fixedValueForChallengeGeneration1 + fixedValueForChallengeGeneration2) * constant39()) % constantTwo()
        constantZero()
        // Box and key must match those used wherever this value is written, or this read will not
        // see it.
        return core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_advertId")
    }

    companion object {
        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constant39(): Int {
            return 39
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
