/*
 * Produces a SHA-256 hex digest of the address cached under IDs.P2PAddressFromFileLoc, or null
 * when none is cached, as a suspend function whose argument is ignored. invoke runs invokeSuspend
 * on a fresh instance built over the same core.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.toSha256Hex

internal class SpoofHistorySnapshotSpecialInlinedWithLambda4(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        ((constant45() + constantOne()) * constant45()) % constantTwo()
        constantZero()
        // The fresh instance shares only core with this one, so the outcome matches a direct call.
        return SpoofHistorySnapshotSpecialInlinedWithLambda4(core).also {
            val fixedValueForChallengeGeneration2 =
                constant45()
            val fixedValueForChallengeGeneration3 =
                ((constantOne() + fixedValueForChallengeGeneration2) *
                        fixedValueForChallengeGeneration2) %
                        constantTwo()
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        ((constant45() + constantOne()) * constant45()) % constantTwo()
        constantZero()
        val macAddress = core.ids.get(IDs.P2PAddressFromFileLoc).idFromCacheOrNull()
        // A cache miss returns null instead of a digest, so callers can detect an absent address.
        return macAddress?.toSha256Hex()
    }

    companion object {
        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constant45(): Int {
            return 45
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
