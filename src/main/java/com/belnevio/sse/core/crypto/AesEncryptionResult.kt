/*
 * Bundles the IV, key and ciphertext returned by encryptAes(data).
 */
package com.belnevio.sse.core.crypto

import javax.crypto.SecretKey

data class AesEncryptionResult(
    val iv: ByteArray,
    val aesKey: SecretKey,
    val encryptedData: ByteArray,
)
