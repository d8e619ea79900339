package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend lambda that launches a DigestAppObjLambda job built from itself, so that job can reach
 * impl and ref.
 */
internal class StartJobLambda internal constructor(
    internal val impl: OpaqueObjectImpl,
    internal val ref: AtomicReference<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the launched job so the caller can reach it later
        ref.set(scope.launch { DigestAppObjLambda(impl) })
    }
}
