package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.belnevio.sse.ext.bio
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

/**
 * Android keystore-based implementation of [ICrypto].
 *
 * Requires an Android version that supports android.security.keystore. Make sure to check the Android version before
 * instantiating.
 */
@TargetApi(Build.VERSION_CODES.M)
class SseKeystoreCryptoImpl : ICrypto {
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }

    /*
     * AES using GCM
     */

    /**
     * Generate a random 12-byte array using [SecureRandom]. 12 bytes is the recommended iv size for GCM.
     *
     * @return The 12-byte random array to be used as an iv.
     */
    private fun generateIv(): ByteArray {
        // The 12-byte size matches the slice length that decryptAes reads back.
        return ByteArray(12).also { SecureRandom().nextBytes(it) }
    }

    @Synchronized
    override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val entry = keyStore.getEntry(keyAlias, null)
        // Throws a ClassCastException if the alias holds a key pair, and a
        // NullPointerException-style failure if it is missing.
        val secretKey = (entry as KeyStore.SecretKeyEntry).secretKey
        return decryptAes(secretKey, data)
    }

    @Synchronized
    override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val entry = keyStore.getEntry(keyAlias, null)
        val secretKey = (entry as KeyStore.SecretKeyEntry).secretKey
        return encryptAes(secretKey, data)
    }

    /**
     * Encrypts [data] using the provided [secretKey], using GCM initialized by a 12-byte iv that was initialized with
     * SecureRandom.
     *
     * This method returns the encrypted data with a prepended 12-byte iv: `iv[0 - 11] + encryptedData`.
     *
     * This method reverses what is done by [decryptAes].
     *
     * @param secretKey The key to use for encryption.
     * @param data The data to encrypt.
     * @return The encrypted data.
     */
    @Synchronized
    override fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = generateIv()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first argument is the tag length in bits (128 bits = 16 bytes) and must match the
        // 128 used in every decrypt path.
        val spec = GCMParameterSpec(128, iv, 0, iv.size)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)

        // For GCM encryption the output size is the input size plus the 16-byte tag.
        val cipherTextSize = cipher.getOutputSize(data.size)
        val fullResult = ByteArray(iv.size + cipherTextSize)
        System.arraycopy(iv, 0, fullResult, 0, iv.size)

        // Writes the ciphertext and tag straight after the iv in one buffer, so no second copy is
        // needed. For 10 bytes of input the result is 12 + 10 + 16 = 38 bytes.
        cipher.doFinal(data, 0, data.size, fullResult, iv.size)

        return fullResult
    }

    /**
     * Decrypts [data] using the provided [secretKey], using GCM with a 12-byte iv that is prepended to the data.
     *
     * This method expects data of the format: `iv[0 - 11] + encryptedData`
     *
     * This method is used to decrypt the result of [encryptAes]
     *
     * @param secretKey The key to use for decryption
     * @param data The data to decrypt.
     * @return The decrypted data
     */
    @Synchronized
    override fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        // Reads the first 12 bytes as the iv written by encryptAes(SecretKey, ByteArray); data
        // shorter than 12 bytes makes arraycopy throw before the cipher is touched.
        val iv = ByteArray(12).also { System.arraycopy(data, 0, it, 0, it.size) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv, 0, iv.size)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        // Everything after the iv is ciphertext plus the 128-bit tag, so the body must be at least
        // 16 bytes; a changed byte or wrong key fails the tag check and throws instead of
        // returning data.
        return cipher.doFinal(data, iv.size, data.size - iv.size)
    }

    /**
     * Unlike the other decrypt variants, this one never throws from a cipher failure: any error is
     * passed to bio and an empty array is returned. Callers cannot tell a failed decryption from
     * an empty plaintext.
     */
    @Synchronized
    override fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = try {
            Cipher.getInstance("AES/GCM/NoPadding")
        } catch (e: Exception) {
            bio(e)
            return ByteArray(0)
        }
        val spec = GCMParameterSpec(128, iv, 0, iv.size)
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            bio(e)
        }
        return ByteArray(0)
    }

    /**
     * Creates a fresh 256-bit key in memory on each call, not in the keystore. The caller gets the
     * iv, key and ciphertext separately and must keep all three to decrypt.
     */
    @Synchronized
    override fun encryptAes(data: ByteArray): AesEncryptionResult {
        val iv = generateIv()
        val sr = SecureRandom()
        val key = KeyGenerator.getInstance("AES").run {
            init(256, sr)
            generateKey()
        }

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv, 0, iv.size)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)

        val cipherTextSize = cipher.getOutputSize(data.size)
        val cipherText = ByteArray(cipherTextSize)
        // Unlike encryptAes(SecretKey, ByteArray), the iv is not prepended here; it is returned
        // separately in AesEncryptionResult.
        cipher.doFinal(data, 0, data.size, cipherText)

        return AesEncryptionResult(iv, key, cipherText)
    }

    /*
     * Keystore Management
     */
    @Synchronized
    override fun keyAliasExists(alias: String): Boolean {
        // Returns false both for a missing alias and for a certificate-only entry.
        return keyStore.isKeyEntry(alias)
    }

    @Synchronized
    override fun destroyKey(keyAlias: String) {
        try {
            keyStore.deleteEntry(keyAlias)
        } catch (ignore: PackageManager.NameNotFoundException) {
            // ignore
        } catch (e: Exception) {
            bio(e)
        }
    }

    /*
     * RSA
     */
    @Synchronized
    override fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        return cipher.doFinal(data)
    }

    @Synchronized
    override fun decryptRsa(key: Key, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        return cipher.doFinal(data)
    }

    @Synchronized
    override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
        val signature = Signature.getInstance("SHA256WithRSA/PSS")
        // Salt length 32 equals the SHA-256 digest size, and trailer field 1 is the standard
        // value. verifyOpaqueObjectSignature must use the same values to verify these signatures.
        val spec = PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1)
        signature.setParameter(spec)
        signature.initSign(privateKey)
        signature.update(data)
        return signature.sign()
    }

    /**
     * Verifies an RSA-PSS (SHA-256) signature.
     *
     * @param publicKeyBytes A byte array representing the public key's material.
     * @param data A data in bytes that was signed.
     * @param signatureBytes The signature in bytes that may correspond to the provided [publicKeyBytes].
     * @return `true` if [data] matches [signatureBytes] for [publicKeyBytes], or `false` if not.
     */
    @Synchronized
    override fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
        val signature = Signature.getInstance("SHA256WithRSA/PSS")
        signature.setParameter(PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1))
        signature.initVerify(key)
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    @Synchronized
    override fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        // This verifies PKCS#1 v1.5 signatures, not PSS, so signatures from signWithRsa will not
        // verify here.
        val signature = Signature.getInstance("SHA256WithRSAEncryption")
        signature.initVerify(publicKey)
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    /*
     * Key material generation and exporting
     */
    @Synchronized
    override fun generateRsaKeyPair(alias: String): RsaKeyPair {
        // The alias is generated once and then reused. An existing entry is returned as it is,
        // even if it was made with other parameters; only its certificate's public key and its
        // private key are read.
        if (!keyStore.containsAlias(alias)) {
            val spec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN
            )
                .setKeySize(2048)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                .setDigests("SHA-1", "SHA-256")
                .setRandomizedEncryptionRequired(false)
                .build()
            val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyGen.initialize(spec)
            return keyGen.generateKeyPair()
                .run { RsaKeyPair(public, private) }
        } else {
            return keyStore.getCertificate(alias)
                .let { cert ->
                    val pub = cert.publicKey
                    // Throws a ClassCastException if the alias holds a non-private key, such as an
                    // AES key from generateAesKey.
                    val priv = keyStore.getKey(alias, null) as PrivateKey
                    RsaKeyPair(pub, priv)
                }
        }
    }

    @Synchronized
    @TargetApi(Build.VERSION_CODES.M)
    override fun generateAesKey(keyAlias: String) {
        // Keeps an existing key, so ciphertext already made under this alias stays decryptable.
        if (keyStore.containsAlias(keyAlias)) {
            return
        }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setCertificateSubject(X500Principal("CN = Secured Preference Store, O = Example Corp"))
            .setCertificateSerialNumber(BigInteger.ONE)
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()
        keyGenerator.init(spec)
        keyGenerator.generateKey()
    }

    companion object
}
