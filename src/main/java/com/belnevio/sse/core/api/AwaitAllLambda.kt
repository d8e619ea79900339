package com.belnevio.sse.core.api

import java.util.concurrent.atomic.AtomicReference

/**
 * What the log-submission steps share: the API core they call, the key of the log being sent and
 * where the fetched result goes.
 */
internal class AwaitAllLambda(
    val apiCore: ApiCoreImpl,
    val key: String,
    val resultRef: AtomicReference<Any?> = AtomicReference(null),
)
