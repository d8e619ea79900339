/*
 * Passes the AwaitAllLambda's key to its apiCore.submitLog, ignoring the scope argument.
 */
package com.belnevio.sse.core.api

internal class StringCallLambda(private val awaitAll: AwaitAllLambda) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        awaitAll.apiCore.submitLog(awaitAll.key)
    }
}
