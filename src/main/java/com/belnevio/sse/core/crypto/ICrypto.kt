/*
 * Declares RSA and AES operations: encryption, decryption, signing, signature checks and
 * alias-based key management. An AES key can be named by alias, passed as a SecretKey, or left out
 * of encryptAes(data), whose result carries the key and IV for the three-argument decryptAes.
 */
package com.belnevio.sse.core.crypto

import java.security.Key
import java.security.PrivateKey
import javax.crypto.SecretKey

interface ICrypto {
    fun encryptRsa(
        publicKeyBytes: ByteArray,
        data: ByteArray,
    ): ByteArray

    fun encryptAes(
        keyAlias: String,
        data: ByteArray,
    ): ByteArray

    fun encryptAes(
        secretKey: SecretKey,
        data: ByteArray,
    ): ByteArray

    /**
     * This overload takes no key, so the returned result is the caller's only source for the key
     * and IV needed to decrypt.
     */
    fun encryptAes(data: ByteArray): AesEncryptionResult

    fun decryptAes(
        secretKey: SecretKey,
        iv: ByteArray,
        data: ByteArray,
    ): ByteArray

    fun decryptAes(
        keyAlias: String,
        data: ByteArray,
    ): ByteArray

    fun decryptAes(
        secretKey: SecretKey,
        data: ByteArray,
    ): ByteArray

    fun decryptRsa(
        key: Key,
        data: ByteArray,
    ): ByteArray

    fun generateRsaKeyPair(alias: String): RsaKeyPair

    fun signWithRsa(
        privateKey: PrivateKey,
        data: ByteArray,
    ): ByteArray

    /**
     * Alias methods can be combined, for example checking keyAliasExists before generating or
     * destroying a key.
     */
    fun keyAliasExists(alias: String): Boolean

    fun destroyKey(keyAlias: String)

    fun verifySignature(
        publicKeyBytes: ByteArray,
        data: ByteArray,
        signatureBytes: ByteArray,
    ): Boolean

    fun verifyOpaqueObjectSignature(
        publicKeyBytes: ByteArray,
        data: ByteArray,
        signatureBytes: ByteArray,
    ): Boolean

    fun generateAesKey(keyAlias: String)
}
