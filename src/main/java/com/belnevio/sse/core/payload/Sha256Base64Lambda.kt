/*
 * Suspending function object that ignores its CoroutineScope and returns base64Encode of the
 * sha256 result of the held bytes.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256

internal class Sha256Base64Lambda internal constructor(
    private val bs: ByteArray
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Hashes first, then encodes the digest instead of the raw bytes.
        return bs.sha256().base64Encode()
    }
}
