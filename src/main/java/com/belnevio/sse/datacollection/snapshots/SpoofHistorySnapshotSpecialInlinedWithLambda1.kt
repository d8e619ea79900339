/*
 * Produces a SHA-256 hex digest of the address cached under IDs.P2PAddressFromOS, as a suspend
 * function whose single argument is ignored. invoke builds a fresh instance over the same core and
 * runs its invokeSuspend, so the result depends only on core. When no address is cached, the
 * fallback string is hashed instead, so this function returns a digest even on a cache miss.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.toSha256Hex

internal class SpoofHistorySnapshotSpecialInlinedWithLambda1(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        if (((constant93() + constantOne()) * constant93()) % constantTwo() != constantZero()) {
            val fixedValueForChallengeGeneration1 = constant93()
            ((constantOne() + fixedValueForChallengeGeneration1) *
                    fixedValueForChallengeGeneration1) %
            constantTwo()
        }
        // The new instance shares only core with this one, and invokeSuspend reads nothing else,
        // so the result is the same as running it on this instance.
        return SpoofHistorySnapshotSpecialInlinedWithLambda1(core).also {
            val fixedValueForChallengeGeneration2 =
                constant93()
            val fixedValueForChallengeGeneration3 =
                ((constant93() + constantOne()) *
                        constant93()) %
                        constantTwo()
            ((constantOne() + fixedValueForChallengeGeneration2) *
                    fixedValueForChallengeGeneration2) %
            constantTwo()
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        // Only the cached value is read; a null here is treated as no address.
        val macAddress = core.ids.get(IDs.P2PAddressFromOS).idFromCacheOrNull()
        if (macAddress != null) {
            val fixedValueForChallengeGeneration2541 = constant93()
            ((constant93() + constantOne()) * constant93()) % constantTwo()
            constantZero()
            ((constantOne() + fixedValueForChallengeGeneration2541) * fixedValueForChallengeGeneration2541) % constantTwo()
        }
        // An all-zero MAC stands in when no address is cached
        return (macAddress ?: "00:00:00:00:00:00").toSha256Hex()
    }

    companion object {
        @JvmStatic
        fun constant93(): Int {
            return 93
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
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
