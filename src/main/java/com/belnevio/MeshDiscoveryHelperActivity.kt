/*
 * Declares an Activity that overrides nothing. Its companion holds mutable public counters and
 * three functions that return fixed numbers.
 */
package com.belnevio

import android.app.Activity

class MeshDiscoveryHelperActivity : Activity() {
    companion object {
        // Counters used by opaque checks; they don't affect the activity.
        @JvmField
        var predicateExpected: Int = 0
        @JvmField
        var predicateIncrement: Int = 1
        @JvmField
        var predicateModulus: Int = 2
        @JvmField
        var predicateSeed: Int = 69

        /**
         * These return 85, 0 and 1, take no input and change no state.
         */
        @JvmStatic
        fun predicateValue(): Int = 85

        @JvmStatic
        fun predicateZero(): Int = 0

        @JvmStatic
        fun predicateOne(): Int = 1
    }
}
