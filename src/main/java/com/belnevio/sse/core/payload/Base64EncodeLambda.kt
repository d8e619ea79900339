/*
 * Suspending function object that ignores its CoroutineScope argument and returns base64Encode of
 * the byte array it holds.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import com.belnevio.sse.ext.base64Encode

internal class Base64EncodeLambda internal constructor(
    private val bs: ByteArray
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return bs.base64Encode()
    }
}
