/*
 * Stores the value of the shared apiCore.fetchResult() in resultRef of the given AwaitAllLambda.
 */
package com.belnevio.sse.core.api

internal class FetchResultLambda(private val awaitAll: AwaitAllLambda) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        awaitAll.resultRef.set(awaitAll.apiCore.fetchResult())
    }
}
