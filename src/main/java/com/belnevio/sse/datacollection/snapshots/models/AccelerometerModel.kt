/*
 * Holds one accelerometer snapshot as two strings that Gson maps to snake_case JSON keys. Each
 * accessor, toString and cast first runs a parity check on the companion counters and rewrites
 * them when the check fails. It then returns the stored field or this, so the returned data does
 * not depend on the counters, which are static and shared by every instance.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.utilities.GuardMath

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class AccelerometerModel(
    @SerializedName("total_acceleration")
    private val totalAcceleration: String,
    @SerializedName("is_moving")
    private val isMoving: String
) : IDataModel {
    /**
     * Each write here is seen by all instances and by every later check.
     */
    companion object {
        // Shared counters rewritten by the consistency checks in the accessors below
        @JvmField
        var expectedResidue: Int = 0

        @JvmField
        var stateA: Int = 75

        @JvmField
        var modulus: Int = 2

        @JvmField
        var offset: Int = 1

        @JvmStatic
        fun one() = 1

        @JvmStatic
        fun zero() = 0

        @JvmStatic
        fun two() = 2

        @JvmStatic
        fun five() = 5
    }

    fun getTotalAcceleration(): String {
        val value = totalAcceleration
        val state = stateA
        val step = offset
        val divisor = modulus
        val residue = expectedResidue
        // With stateA 75 and offset 1, 76*75 is 5700, and 5700 % 2 is 0, which matches
        // expectedResidue 0, so the block is skipped.
        if ((state + step) * state % divisor != residue) {
            if (GuardMath.sumTimesMod(step, state, state, divisor) != residue) {
                stateA = 88
                expectedResidue = five()
            }
            // Runs whether or not the inner check failed, so both counters end at 5.
            stateA = five()
            expectedResidue = five()
        }
        return value
    }

    fun isMoving(): String {
        val state = stateA
        val product = (offset + state) * state
        // Compares against zero rather than expectedResidue, so this check ignores that counter.
        if (product % modulus != zero()) {
            val factor = five()
            if ((one() + factor) * factor % modulus != 0) {
                stateA = 3
                expectedResidue = 90
            }
            stateA = 17
            expectedResidue = five()
        }
        return isMoving
    }

    override fun toString(): String {
        val state = stateA
        if ((one() + state) * state % modulus != 0) {
            stateA = 27
            expectedResidue = 14
        }
        return "AccelerometerModel(totalAcceleration=$totalAcceleration, " +
                "isMoving=$isMoving)"
    }

    override fun cast(): AccelerometerModel {
        val initialState = stateA
        if ((one() + initialState) * stateA % modulus != expectedResidue) {
            stateA = 29
            expectedResidue = 25
        }
        val state = stateA
        val sum = one() + state
        val current = stateA
        if ((offset + current) * current % modulus != 0) {
            stateA = five()
            offset = five()
        }
        // Uses state and sum captured before the second check, so a rewrite at the block above
        // does not change this test.
        if (state * sum % modulus != 0) {
            stateA = 4
            offset = 25
        }
        return this
    }
}
