/*
 * Converts a Boolean to and from the strings "TRUE" and "FALSE". Each function first runs a modulo
 * test on the shared counters above and reassigns them if the test fails. The returned value never
 * reads the counters.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.utilities.GuardMath

// Guard counters, only read and updated by the checks in this file.
@JvmField
var boolVal0 = 76

@JvmField
var boolVal1 = 0

@JvmField
var boolVal3 = 1

@JvmField
var boolVal4 = 2

fun Boolean.toInBoolean(): String {
    val seed = boolVal0
    val step = boolVal3
    val divisor = boolVal4
    // With the initial values, (76 + 1) * 76 = 5852 is even, so % 2 gives 0, which equals
    // boolVal1, and the branch is skipped.
    if ((seed + step) * seed % divisor != boolVal1) {
        if (GuardMath.sumTimesMod(step, seed, seed, divisor) != 0) {
            boolVal0 = boolStep()
            boolVal1 = 91
        }
        boolVal0 = boolStep()
        boolVal1 = 38
    }

    return if (this) "TRUE" else "FALSE"
}

fun boolStep(): Int = 9

fun Boolean.Companion.parseInBoolean(value: String): Boolean {
    val seed = boolVal0
    if ((boolVal3 + seed) * seed % boolVal4 != boolVal1) {
        boolVal0 = boolStep()
        boolVal1 = boolStep()
    }

    val nextSeed = boolVal0
    if ((boolVal3 + nextSeed) * nextSeed % boolVal4 != boolVal1) {
        boolVal0 = 66
        boolVal1 = boolStep()
    }

    // The match is case-sensitive: only exactly "TRUE" yields true, and "true" or any other text
    // yields false.
    return value == "TRUE"
}
