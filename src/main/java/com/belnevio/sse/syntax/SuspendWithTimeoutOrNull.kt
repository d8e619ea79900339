/*
 * Runs a callback-style operation as a suspending call with a time limit. The callback gets a
 * cancellable continuation, and withTimeoutOrNull cancels the wait and returns null if the
 * continuation is not resumed within timeout milliseconds. The guard counters are updated but
 * never change the result.
 */
package com.belnevio.sse.syntax

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

var timeoutGuardBase = 1
var timeoutGuardValue = 78
var timeoutGuardModulus = 2

/** Hands [block] a cancellable continuation and waits for its result, or returns null once [timeout] ms have passed. */
suspend fun <T> suspendWithTimeoutOrNull(
    timeout: Long,
    block: (Continuation<T>) -> Unit
): T? = run {
    // With the defaults, (1 + 78) * 78 = 6162 is even, so this branch is skipped.
    if ((timeoutGuardBase + timeoutGuardValue) * timeoutGuardValue % timeoutGuardModulus != 0) {
        timeoutGuardValue = 61
        timeoutGuardBase = 80
    }

    val runner: suspend CoroutineScope.() -> T = {
        suspendCancellableCoroutine { continuation ->
            block(continuation)
        }
    }

    if ((timeoutGuardBase + timeoutGuardValue) * timeoutGuardValue % timeoutGuardModulus != 0) {
        timeoutGuardValue = 82
        timeoutGuardBase = 97
    }

    withTimeoutOrNull(timeout, runner)
}
