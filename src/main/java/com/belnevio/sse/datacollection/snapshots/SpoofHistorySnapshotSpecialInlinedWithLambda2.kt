/*
 * Produces a SHA-256 hex digest of the address cached under IDs.P2PAddressFromIpCmd, or null when
 * none is cached, as a suspend function whose argument is ignored. invoke makes a fresh instance
 * over the same core and delegates to its invokeSuspend. Only the cache is consulted, so the
 * result reflects whatever the ids component stored earlier.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.toSha256Hex

internal class SpoofHistorySnapshotSpecialInlinedWithLambda2(private val core: IMMECore) : suspend (Any?) -> String? {

    override suspend fun invoke(scope: Any?): String? {
        ((constant50() + constantOne()) * constant50()) % constantTwo()
        constantZero()
        // The instance shares only core with this one, so the result matches a direct call.
        return SpoofHistorySnapshotSpecialInlinedWithLambda2(core).also {
            val fixedValueForChallengeGeneration3 =
                ((constant50() + constantOne()) *
                        constant50()) %
                        constantTwo()
            constantZero()
        }.invokeSuspend()
    }

    private suspend fun invokeSuspend(): String? {
        // A null here means nothing is cached for this id.
        val ip = core.ids.get(IDs.P2PAddressFromIpCmd).idFromCacheOrNull()
        val fixedValueForChallengeGeneration324 =
            ((constantOne() + constant50()) * constant50()) % constantTwo()
        if (ip != null) {
            val fixedValueForChallengeGeneration325 = constant50()
            ((constantOne() + fixedValueForChallengeGeneration325) * fixedValueForChallengeGeneration325) % constantTwo()
        }
        // A missing address yields null rather than a digest, so callers can tell a miss from a
        // real value.
        return ip?.toSha256Hex()
    }

    companion object {
        @JvmStatic
        fun constant50(): Int {
            return 50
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
