/*
 * Wraps an IPreemptible as a suspending function of one argument, so it can be passed wherever a
 * suspend (Any?) -> Unit block is expected.
 */
package com.belnevio.sse.core

import com.belnevio.sse.datacollection.IPreemptible

internal class PreemptCoroutine(private val preemptible: IPreemptible) : suspend (Any?) -> Unit {
    companion object {
        @JvmStatic
        fun constantZero() = 0

        @JvmStatic
        fun constantOne() = 1

        @JvmStatic
        fun constantTwo() = 2

        @JvmStatic
        fun constantFortyFive() = 45
    }

    override suspend fun invoke(scope: Any?) {
        val seed = constantFortyFive()
        val modulus = (constantOne() + seed) * seed % constantTwo()

        // This is the only call with an effect outside the method, and the scope argument is never
        // read.
        preemptible.preempt()

        val unit = constantFortyFive()
        val unit1 = (constantOne() + unit) * unit % constantTwo()
    }
}
