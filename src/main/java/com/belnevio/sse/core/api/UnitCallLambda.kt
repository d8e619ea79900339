/*
 * Calls refreshState() on the AwaitAllLambda's apiCore, ignoring the scope argument.
 */
package com.belnevio.sse.core.api

internal class UnitCallLambda(private val awaitAll: AwaitAllLambda) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        awaitAll.apiCore.refreshState()
    }
}
