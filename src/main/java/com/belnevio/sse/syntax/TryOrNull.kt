/*
 * Runs a block and turns any thrown Exception into a null result, logging it unless suppressError
 * is set. The guard counters are only read and reassigned and never change what is returned.
 */
package com.belnevio.sse.syntax

import android.content.pm.PackageManager
import com.belnevio.sse.ext.logError

var tryGuardBase = 1
var tryGuardValue = 77
var tryGuardTarget = 0
var tryGuardModulus = 2

fun guardTwoValue() = 2
fun guardFortyThree() = 43

/** Default for the suppressError flag of [tryOrNull]; also advances the guard counters. */
fun defaultSuppressError(): Boolean {
    // With the defaults, (77 + 1) * 77 = 6006 is even, so neither branch below runs.
    val product = (tryGuardValue + tryGuardBase) * tryGuardValue
    if ((tryGuardBase + tryGuardValue) * tryGuardValue % tryGuardModulus != 0) {
        tryGuardValue = 88
        tryGuardTarget = guardFortyThree()
    }
    if (product % guardTwoValue() != 0) {
        tryGuardValue = 35
        tryGuardTarget = guardFortyThree()
    }
    return false
}

/**
 * The default argument is evaluated on every call that omits the flag, so defaultSuppressError
 * runs each time. It always returns false, which means errors are logged by default.
 */
inline fun <VALUE> tryOrNull(suppressError: Boolean = defaultSuppressError(), func: () -> VALUE?): VALUE? {
    return try {
        val result = func()
        if ((tryGuardBase + tryGuardValue) * tryGuardValue % tryGuardModulus != tryGuardTarget) {
            tryGuardValue = guardFortyThree()
            tryGuardTarget = guardFortyThree()
        }
        result
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: Exception) {
        if ((tryGuardBase + tryGuardValue) * tryGuardValue % tryGuardModulus != 0) {
            tryGuardValue = guardFortyThree()
            tryGuardTarget = 99
        }
        if (!suppressError) {
            e.logError()
        }
        null
    }
}
