package com.belnevio.sse.core.payload

import coroutine.AsyncScope
import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

/**
 * Base64-encodes only the encrypted data of an AES result; the IV is encoded separately by
 * IvBase64Lambda.
 */
internal class EncryptedDataBase64Lambda internal constructor(
    private val result: AesEncryptionResult
) : suspend (AsyncScope) -> String {
    override suspend fun invoke(scope: AsyncScope): String {
        return result.encryptedData.base64Encode()
    }
}
