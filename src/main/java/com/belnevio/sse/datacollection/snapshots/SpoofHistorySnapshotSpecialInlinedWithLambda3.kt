/*
 * Produces a SHA-256 hex digest of the address cached under IDs.P2PAddressFromNetInterface, or
 * null when nothing is cached, as a suspend function that ignores its argument. invoke creates a
 * new instance bound to the same core and returns what its invokeSuspend yields. The value is read
 * only from the ids cache.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.toSha256Hex

internal class SpoofHistorySnapshotSpecialInlinedWithLambda3(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        ((constant46() + constantOne()) * constant46()) % constantTwo()
        constantZero()
        // Delegating to a new instance over the same core gives the same result as running
        // invokeSuspend here.
        return SpoofHistorySnapshotSpecialInlinedWithLambda3(core).also {
            val fixedValueForChallengeGeneration3 =
                ((constantOne() + constant46()) * constant46()) % constantTwo()
            if (fixedValueForChallengeGeneration3 != constantZero()) {
                val fixedValueForChallengeGeneration2654 = constant46()
                ((constantOne() + fixedValueForChallengeGeneration2654) * fixedValueForChallengeGeneration2654) % constantTwo()
            }
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        val fixedValueForChallengeGeneration1 = ((constant46() + constantOne()) * constant46()) % constantTwo()
        if (fixedValueForChallengeGeneration1 != constantZero()) {
            ((constant46() + constantOne()) * constant46()) % constantTwo()
            constantZero()
        }
        // Only the cached value is read; a null here is treated as no address.
        val ip = core.ids.get(IDs.P2PAddressFromNetInterface).idFromCacheOrNull()
        // For example, a cached address gives its 64-character hex digest, and a miss gives null,
        // not a hash of a fallback string.
        return if (ip != null) {
            ip.toSha256Hex()
        } else {
            null
        }
    }

    companion object {
        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constant46(): Int {
            return 46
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
