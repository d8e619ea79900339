package com.belnevio.sse.core.payload

import coroutine.AsyncScope
import coroutine.launchJob
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend lambda that launches a DigestAppObjLambda job built from itself, so that job can reach
 * impl and ref.
 */
internal class StartJobLambda internal constructor(
    internal val impl: OpaqueObjectImpl,
    internal val ref: AtomicReference<Any?>,
) : suspend (AsyncScope) -> Unit {
    override suspend fun invoke(scope: AsyncScope) {
        // Keeps the launched job so the caller can reach it later
        ref.set(scope.launchJob(function = DigestAppObjLambda(this)))
    }
}
