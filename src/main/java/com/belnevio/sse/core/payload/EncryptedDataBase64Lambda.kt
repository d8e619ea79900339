/*
 * Suspending function object that ignores its CoroutineScope and returns base64Encode of the
 * encryptedData in the AesEncryptionResult it holds; IvBase64Lambda encodes the iv.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope
import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

internal class EncryptedDataBase64Lambda internal constructor(
    private val result: AesEncryptionResult
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return result.encryptedData.base64Encode()
    }
}
