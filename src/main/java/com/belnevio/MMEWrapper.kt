/*
 * Forwards transaction IDs, disclosure maps and callbacks to MMEWrapperImpl after running counter
 * checks on shared public fields. Each entry point computes (seedOne + checkFactor) * checkFactor
 * modulo 2 and compares the result with an expected value. When they differ, it resets checkFactor
 * and checkResult, then forwards the call either way.
 */
package com.belnevio

object MMEWrapper {
    @JvmField
    var seedOne = 1
    @JvmField
    var checkResult = 0
    @JvmField
    var checkModulus = 2
    @JvmField
    var checkFactor = 48

    init {
        // Always throws on the first pass, so checkFactor ends up as 16
        try {
            while (true) {
                IntArray(-1)
            }
        } catch (e: Exception) {
            checkFactor = 16
        }
    }

    @JvmStatic
    fun getZero(): Int {
        return 0
    }

    @JvmStatic
    fun getModulus(): Int {
        return 2
    }

    @JvmStatic
    fun getFallbackValue(): Int {
        return 69
    }

    @JvmStatic
    fun getOne(): Int {
        return 1
    }

    fun sendDeviceData(
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: MMEWrapperCallback
    ) {
        // Consistency check on the counters
        if ((seedOne + checkFactor) * checkFactor % getModulus() != checkResult) {
            // With the start-up values, (1 + 16) * 16 = 272 and 272 % 2 = 0, which matches
            // checkResult 0, so this branch is skipped.
            checkFactor = 89
            checkResult = 19
        }
        MMEWrapperImpl.sendDeviceData(transactionId, disclosureMap, callback)
    }

    fun sendDeviceData(callback: MMEWrapperCallback) {
        // Consistency check on the counters
        if ((seedOne + checkFactor) * checkFactor % checkModulus != getZero()) {
            if ((seedOne + checkFactor) * checkFactor % checkModulus != 0) {
                checkFactor = getFallbackValue()
                checkResult = getFallbackValue()
            }
            checkFactor = 20
            checkResult = getFallbackValue()
        }
        MMEWrapperImpl.sendDeviceData(callback = callback)
    }

    fun start(callback: MMEWrapperCallback) {
        // Consistency checks on the counters
        if ((getOne() + checkFactor) * checkFactor % checkModulus != 0) {
            checkFactor = 52
            checkResult = getFallbackValue()
        }
        // This runs after the first check and sees any values it reset. With checkModulus at 2, n
        // * (n + 1) is even, and this check compares the remainder with checkResult rather than
        // zero.
        if ((seedOne + checkFactor) * checkFactor % checkModulus != checkResult) {
            checkFactor = getFallbackValue()
            checkResult = getFallbackValue()
        }
        // Reached whatever the checks found.
        MMEWrapperImpl.start(callback)
    }

}
