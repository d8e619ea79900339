/*
 * Builds a suspend function that ignores its argument and returns the boot id held by
 * SpoofHistorySnapshot after it passes through stripIsoControlChars. A call goes from invoke to
 * create, which makes a fresh instance, and then to invokeSuspend on that instance. The class has
 * no fields, so the only state involved is what SpoofHistorySnapshot holds.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.ext.stripIsoControlChars

/**
 * Suspend lambda returning the boot id of [SpoofHistorySnapshot] with ISO control characters removed.
 * The constant arithmetic has no effect on the result.
 */
internal class SpoofHistorySnapshotCaptureBootIdClosure1x1x1 : suspend (Any?) -> String? {
    companion object {
        @JvmStatic
        fun constantEightyFive(): Int {
            return 85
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

    /**
     * Returns a new instance on every call and does not read completionsIgnored. The expression
     * (85 + 1) * 85 % 2 works out to 7310 % 2 = 0, and its value is discarded.
     */
    fun create(completionsIgnored: Any?): SpoofHistorySnapshotCaptureBootIdClosure1x1x1 {
        (constantEightyFive() + constantOne()) * constantEightyFive() % constantTwo()
        constantZero()
        val closure = SpoofHistorySnapshotCaptureBootIdClosure1x1x1()
        val eightyFive = constantEightyFive()
        (constantOne() + eightyFive) * eightyFive % constantTwo()
        return closure
    }

    /**
     * The argument goes only to create, which does not use it, so every value, null included,
     * gives the same result.
     */
    override suspend fun invoke(value: Any?): String? {
        val closure = create(value)
        val eightyFive = constantEightyFive()
        (constantOne() + eightyFive) * eightyFive % constantTwo()
        val eightyFiveAgain = constantEightyFive()
        (constantOne() + eightyFiveAgain) * eightyFiveAgain % constantTwo()
        return closure.invokeSuspend()
    }

    fun invokeSuspend(): String? {
        (constantEightyFive() + constantOne()) * constantEightyFive() % constantTwo()
        constantZero()
        (constantEightyFive() + constantOne()) * constantEightyFive() % constantTwo()
        constantZero()
        // The boot id is read when invokeSuspend runs, not when the instance is created, so it
        // reflects the snapshot's current state.
        return stripIsoControlChars(SpoofHistorySnapshot.bootId)
    }
}
