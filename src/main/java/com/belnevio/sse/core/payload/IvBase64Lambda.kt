/*
 * Suspending function object that ignores its CoroutineScope and returns base64Encode of the iv in
 * the held AesEncryptionResult, the counterpart of EncryptedDataBase64Lambda.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

internal class IvBase64Lambda internal constructor(
    private val result: AesEncryptionResult
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return result.iv.base64Encode()
    }
}
