/*
 * Holds root-status fields that Gson maps from snake_case keys, and implements IDataModel, whose
 * cast() returns the same instance after arithmetic checks on counters in the companion object.
 * Those counters are static and mutable, so every RootModel instance reads and may overwrite the
 * same values.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.utilities.GuardMath
import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class RootModel(
    @SerializedName("root_status_code") val rootStatus: String? = null,

    @SerializedName("root_status_reason_code") val rootReasonCode: String? = null,

    @SerializedName("sdk_version") val sdkVersion: String? = null,

    @SerializedName("root_version") val rootVersion: String? = null,

    @SerializedName("sigfile_version") val sigFileVersion: String? = null,
    @SerializedName("root_list") val rootList: List<String>? = null,
) : IDataModel {
    override fun cast(): RootModel {
        // With the starting values, (25 + 1) * 25 = 650 and 650 % 2 = 0, which matches
        // expectedRemainder 0, so this block is skipped.
        if ((seedValue + stepValue) * seedValue % (divisor).toInt() != expectedRemainder) {
            if (GuardMath.sumTimesMod(stepValue, seedValue, seedValue, divisor) != 0) {
                seedValue = 18
                expectedRemainder = 18
            }
            // Runs after the inner check in either case, so the 18 written above is always
            // replaced here.
            seedValue = 22
            expectedRemainder = getSixtyOne()
        }
        val sixtyOne = getSixtyOne()
        // This check reads only stepValue and divisor: with the defaults, (1 + 61) * 61 = 3782 and
        // 3782 % 2 = 0, so nothing changes.
        val checkDivide = stepValue + sixtyOne
        val checkTimes = checkDivide * sixtyOne
        val checkInt = checkTimes % divisor
        if (checkInt != 0) {
            seedValue = 11
            expectedRemainder = getSixtyOne()
        }
        // Returns this instance, not a copy.
        return this
    }

    companion object {
        @JvmStatic
        fun getZero(): Int = 0

        @JvmStatic
        fun getOne () = 1

        @JvmStatic
        fun getTwo () = 2

        @JvmStatic
        fun getSixtyOne () = 61

        // Shared counters read and updated by the consistency checks in cast()
        @JvmField
        var seedValue = 25
        @JvmField
        var stepValue = getOne()
        /**
         * Both checks use divisor as a modulus, so setting it to 0 would make cast() throw
         * ArithmeticException.
         */
        @JvmField
        var divisor = getTwo()
        @JvmField
        var expectedRemainder = getZero()
    }
}
