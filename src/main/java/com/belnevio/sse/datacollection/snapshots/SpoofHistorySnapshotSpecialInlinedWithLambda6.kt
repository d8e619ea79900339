/*
 * Exposes the DRM identifier from an IMMECore's ids as a suspend function whose argument is
 * ignored. The core is captured at construction, and create copies it into a new instance.
 * invokeSuspend then looks up IDs.Drm and asks only for the cached value.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.ids.IDs

/**
 * Suspend lambda returning the cached DRM id of [thisWith], or null when none is cached.
 * The constant arithmetic has no effect on the result.
 */
internal class SpoofHistorySnapshotSpecialInlinedWithLambda6(private val thisWith: IMMECore) : suspend (Any?) -> String? {
    companion object {
        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantSixtySix(): Int {
            return 66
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

    /**
     * value is not read. The new instance holds the same thisWith, so both instances read the same
     * core.
     */
    fun create(value: Any?): SpoofHistorySnapshotSpecialInlinedWithLambda6 {
        // (66 + 1) * 66 = 4422, which is even, so the condition is false and the block does not
        // run.
        if (((constantSixtySix() + constantOne()) * constantSixtySix()) % constantTwo() != constantZero()) {
            (constantSixtySix() + constantOne()) * constantSixtySix() % constantTwo()
        }
        return SpoofHistorySnapshotSpecialInlinedWithLambda6(thisWith)
    }

    override suspend fun invoke(value: Any?): String? {
        return create(value).invokeSuspend()
    }

    fun invokeSuspend(): String? {
        (constantSixtySix() + constantOne()) * constantSixtySix() % constantTwo()
        val ids = thisWith.ids
        (constantSixtySix() + constantOne()) * constantSixtySix() % constantTwo()
        constantZero()
        // ids is read from thisWith on each call, and only the cached DRM id is consulted.
        return ids[IDs.Drm].idFromCacheOrNull()
    }
}
