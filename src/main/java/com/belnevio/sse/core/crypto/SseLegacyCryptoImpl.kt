/*
 * Provides RSA and AES-GCM operations on top of a Java KeyStore file in the app's files directory
 * rather than the Android keystore. The constructor loads that file or starts an empty store, and
 * the generate methods add entries and then rewrite the whole file through saveKeyStore. An AES
 * key saved under an alias is stored as a certificate entry whose encoding carries the key bytes
 * between a fixed header and footer. deriveAesKey recovers those bytes by splitting on the "XXX"
 * marker, and the alias-based encrypt and decrypt methods pass the result to their SecretKey
 * overloads. Every overriding method is @Synchronized, so calls on one instance take turns using
 * the shared keyStore.
 */
package com.belnevio.sse.core.crypto

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.bio
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.x500.X500Name

/**
 * Implementation of ICrypto interface that does not use the Android keystore.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
internal class SseLegacyCryptoImpl(context: Context) : ICrypto {

    /**
     * The in-memory store that every method uses; changes reach disk only when saveKeyStore runs.
     */
    private val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    /**
     * load must run before any other KeyStore call, or those calls throw KeyStoreException;
     * load(null) creates an empty store when no file exists yet.
     */
    init {
        if (!File(context.filesDir.path + "/keystore.jks").exists()) {
            keyStore.load(null)
        } else {
            val ksInFile = FileInputStream(context.filesDir.path + "/keystore.jks")
            keyStore.load(ksInFile, null)
        }
    }

    /**
     * Overwrites keystore.jks with the full store and a null password; callers pass
     * MMECore.instance.appContext, not the constructor's context.
     */
    private fun saveKeyStore(context: Context, ks: KeyStore) {
        val fos = FileOutputStream(context.filesDir.path + "/keystore.jks")
        ks.store(fos, null)
    }

    @Synchronized
    override fun generateRsaKeyPair(alias: String): RsaKeyPair {
        // An existing alias returns its stored pair unchanged, so repeated calls give the same
        // keys.
        if (!keyStore.containsAlias(alias)) {
            val kpg = KeyPairGenerator.getInstance("RSA")
            // Uses a 2048-bit modulus with public exponent F4 (65537).
            kpg.initialize(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
            val kp = kpg.generateKeyPair()

            val currentTime = Calendar.getInstance()
            // Sets notBefore 26 hours in the past, so a device clock running up to that far behind
            // still sees the certificate as valid.
            currentTime.add(Calendar.HOUR_OF_DAY, -26) // 26 hours ago

            val expiryTime = Calendar.getInstance()
            expiryTime.add(Calendar.YEAR, 100) // 100 years from today

            // The certificate is self-signed with the new private key, because setKeyEntry needs a
            // certificate chain to store a private key.
            val sig = JcaContentSignerBuilder("SHA256WithRSA").build(kp.private)

            val cb = X500Name(X500Name.getDefaultStyle(), X500Name.getDefaultStyle().fromString("CN=Subject"))
            val serial = BigInteger.ONE
            val ab = JcaX509v3CertificateBuilder(cb, serial, currentTime.time, expiryTime.time, X500Name(X500Name.getDefaultStyle(), X500Name.getDefaultStyle().fromString("CN=CA")), kp.public).build(sig)
            val x509 = JcaX509CertificateConverter().getCertificate(ab)

            // Stored with a null key password, which the read path in the else branch also uses.
            keyStore.setKeyEntry(alias, kp.private, null, arrayOf(x509))
            saveKeyStore(MMECore.instance.appContext, keyStore)
            return RsaKeyPair(kp.public, kp.private)
        } else {
            val pbk = keyStore.getCertificate(alias).publicKey
            // The cast throws ClassCastException if the alias holds a key that is not a
            // PrivateKey.
            val pvk = keyStore.getKey(alias, null)
            return RsaKeyPair(pbk, pvk as PrivateKey)
        }
    }

    /**
     * Parses a public key from a given DER in Java X509 format.
     * @param pkDer     Public key as DER formatted binary.
     * @return Public key parsed into a PublicKey object.
     */
    private fun parsePublicKey(pkDer: ByteArray): PublicKey {
        val encPkSpec = X509EncodedKeySpec(pkDer)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(encPkSpec)
    }

    /**
     * Creates algorithm parameter spec for AES encryption that is compatible with SDK version <23 and consistent with API23+
     * implementation.
     */
    private fun createGcmParameters(iv: ByteArray): AlgorithmParameterSpec {
        // Both branches use the same 12-byte IV; from API 23 the tag length is fixed at 128 bits.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            IvParameterSpec(iv)
        } else {
            GCMParameterSpec(128, iv, 0, iv.size)
        }
    }

    private fun generateGcmIv(): ByteArray {
        // Gives a 12-byte IV, the length that decryptAes(secretKey, data) assumes when it splits
        // off the prefix.
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        return iv
    }

    @Synchronized
    private fun storeAesCertificate(keyAlias: String, accessKey: SecretKey) {
        // The key is padded with zero bytes and embedded between the certificate template parts
        val keyBytes = accessKey.encoded + ByteArray(28)
        // A 32-byte key plus 28 zero bytes makes 60 bytes, which encode to exactly 80 Base64
        // characters, so no padding is needed.
        val b64KeyBytes = Base64.encode(keyBytes, Base64.NO_PADDING or Base64.NO_WRAP)

        val os = ByteArrayOutputStream()

        // The header ends in "XXX" and a newline, and the footer starts with a newline and "XXX",
        // so the key text sits between two markers.
        os.write(certificateHeader)
        os.write(b64KeyBytes)
        os.write(certificateFooter)

        val resBytes = os.toByteArray()
        val cf = CertificateFactory.getInstance("X.509")

        resBytes.inputStream().use { cert ->
            val x509 = cf.generateCertificate(cert)
            // Adds only a certificate entry in memory; generateAesKey saves the store afterwards.
            keyStore.setCertificateEntry(keyAlias, x509)
        }
        os.close()
    }

    @Synchronized
    private fun deriveAesKey(accessCert: Certificate): SecretKey {
        // Re-encodes the certificate's DER bytes as Base64 and splits on "XXX"; index 1 is the
        // text between the first two markers, and fewer than two parts makes the next line throw.
        val certParts = Base64.encodeToString(accessCert.encoded, 0).split("XXX".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // DEFAULT Base64 wraps lines, so newlines are stripped before decoding; take(32) keeps the
        // key and drops the 28 zero bytes, e.g. 60 decoded bytes become 32.
        val keyBytes = base64Decode(certParts[1].replace("\n", "")).toList().take(32).toByteArray()
        return SecretKeySpec(keyBytes, "AES")
    }

    @Synchronized
    override fun decryptAes(keyAlias: String, data: ByteArray): ByteArray {
        // An unknown alias gives null here, which fails with a NullPointerException inside
        // deriveAesKey.
        val accessCert = keyStore.getCertificate(keyAlias)
        return decryptAes(deriveAesKey(accessCert), data)
    }

    @Synchronized
    override fun decryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = ByteArray(12)
        // Expects the 12-byte IV first, then ciphertext and tag, as written by
        // encryptAes(secretKey, data); for 100 input bytes, 88 go to doFinal, and fewer than 12
        // makes arraycopy throw.
        System.arraycopy(data, 0, iv, 0, iv.size)
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        c.init(Cipher.DECRYPT_MODE, secretKey, createGcmParameters(iv))
        return c.doFinal(data, iv.size, data.size - iv.size)
    }

    @Synchronized
    override fun decryptAes(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray {
        // Any failure, including a tag mismatch, is passed to bio and gives an empty array, so a
        // failure and an empty plaintext return the same result.
        try {
            val c = Cipher.getInstance("AES/GCM/NoPadding")
            c.init(Cipher.DECRYPT_MODE, secretKey, createGcmParameters(iv))
            val res: ByteArray = try {
                c.doFinal(data)
            } catch (e: Exception) {
                bio(e)
                ByteArray(0)
            }
            return res
        } catch (e: Exception) {
            bio(e)
        }
        return ByteArray(0)
    }

    @Synchronized
    override fun decryptRsa(key: Key, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        // Uses OAEP with SHA-1 and MGF1-SHA1; these must match the parameters in encryptRsa.
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        return cipher.doFinal(data)
    }

    @Synchronized
    override fun destroyKey(keyAlias: String) {
        try {
            // Only the in-memory entry is removed; the file changes the next time a generate
            // method saves the store.
            keyStore.deleteEntry(keyAlias)
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            bio(e)
        }
    }

    /**
     * Encrypt some data using AES with a randomly generated key and IV.
     *
     * @param data The data to encrypt.
     * @return An AesEncryptionResult object, which contains the encrypted data and all encryption parameters.
     */
    @Synchronized
    override fun encryptAes(data: ByteArray): AesEncryptionResult {
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        // Each call uses a new IV and a new 256-bit key.
        val iv = generateGcmIv()
        val sr = SecureRandom()
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256, sr)
        val key = keyGenerator.generateKey()
        c.init(Cipher.ENCRYPT_MODE, key, createGcmParameters(iv))
        // The buffer is sized by the cipher, e.g. 10 data bytes plus a 16-byte tag give 26; no IV
        // prefix is added, because the IV is returned separately for the three-argument
        // decryptAes.
        val retVal = ByteArray(c.getOutputSize(data.size))
        c.doFinal(data, 0, data.size, retVal)
        return AesEncryptionResult(iv, key, retVal)
    }

    @Synchronized
    override fun encryptAes(keyAlias: String, data: ByteArray): ByteArray {
        val accessCert = keyStore.getCertificate(keyAlias)
        // Fails the same way as the alias path of decryptAes when the alias has no certificate.
        return encryptAes(deriveAesKey(accessCert), data)
    }

    /**
     * Encrypt some data using a pre-generated key.
     *
     * @param secretKey The key to use for encryption.
     * @param data The data to encrypt.
     * @return A byte array containing the encrypted data.
     */
    @Synchronized
    override fun encryptAes(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = generateGcmIv()
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        c.init(Cipher.ENCRYPT_MODE, secretKey, createGcmParameters(iv))
        // Output is IV followed by ciphertext and tag, e.g. 12 + 10 + 16 = 38 bytes for 10 input
        // bytes.
        val resData = ByteArray(iv.size + c.getOutputSize(data.size))
        System.arraycopy(iv, 0, resData, 0, iv.size)
        c.doFinal(data, 0, data.size, resData, iv.size)
        return resData
    }

    @Synchronized
    override fun encryptRsa(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        // Expects an X.509 SubjectPublicKeyInfo DER; with a 2048-bit key and SHA-1 OAEP, data can
        // be at most 256 − 2·20 − 2 = 214 bytes.
        val publicKey = X509EncodedKeySpec(publicKeyBytes)
        val kf = KeyFactory.getInstance("RSA")
        val pk = kf.generatePublic(publicKey)
        val cipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
        val spec = OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, pk, spec)
        return cipher.doFinal(data)
    }

    /**
     * Generates a new AES key if one does not already exist.
     * @param keyAlias the alias of the secret key to generate
     */
    @Synchronized
    override fun generateAesKey(keyAlias: String) {
        // prevent key overwriting
        if (keyStore.containsAlias(keyAlias)) {
            // Any existing entry under the alias, including an RSA key entry, stops generation
            // here.
            return
        }
        val keyGenerator = KeyGenerator.getInstance("AES")
        // 256 bits give the 32 key bytes that deriveAesKey takes back.
        keyGenerator.init(256)
        val key = keyGenerator.generateKey()
        storeAesCertificate(keyAlias, key)
        saveKeyStore(MMECore.instance.appContext, keyStore)
    }

    @Synchronized
    override fun keyAliasExists(alias: String): Boolean {
        // This is true only for entries stored with setKeyEntry, as in generateRsaKeyPair;
        // generateAesKey stores certificate entries instead.
        return keyStore.isKeyEntry(alias)
    }

    @Synchronized
    override fun signWithRsa(privateKey: PrivateKey, data: ByteArray): ByteArray {
        // Signs with RSA-PSS over SHA-256 through BouncyCastleProvider, the same scheme that
        // verifyOpaqueObjectSignature checks.
        val signer = Signature.getInstance("SHA256WithRSA/PSS", BouncyCastleProvider())
        signer.initSign(privateKey)
        signer.update(data)
        return signer.sign()
    }

    @Synchronized
    override fun verifyOpaqueObjectSignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        // Checks the RSA-PSS over SHA-256 scheme that signWithRsa produces.
        val verifier = Signature.getInstance("SHA256WithRSA/PSS", BouncyCastleProvider())
        verifier.initVerify(parsePublicKey(publicKeyBytes!!))
        verifier.update(data)
        return verifier.verify(signatureBytes)
    }

    @Synchronized
    override fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val publicKey = X509EncodedKeySpec(publicKeyBytes)
        val kf = KeyFactory.getInstance("RSA")
        val pk = kf.generatePublic(publicKey)
        // Uses PKCS#1 v1.5 SHA256withRSA from the default provider, not PSS, so signatures from
        // signWithRsa are not accepted here.
        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(pk)
        verifier.update(data)
        return verifier.verify(signatureBytes)
    }

    /**
     * Holds the fixed UTF-8 header and footer that storeAesCertificate wraps around the encoded
     * key; deriveAesKey depends on their "XXX" markers.
     */
    companion object {
        private val utf8Charset = Charset.forName("UTF-8")

        private val certificateHeader = "-----BEGIN CERTIFICATE-----\nMIICkjCCAfugAwIBAgIBADANBgkqhkiG9w0BAQIFADA7MQswCQYDVQQGEwJVUzEN\nMAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwHhcN\nMTExMTE4MTExNDA0WhcNMzIxMDI4MTExNDA0WjA7MQswCQYDVQQGEwJVUzENMAsG\nA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2Y2UwgZ8wDQYJ\nKoZIhvcNAQEBBQADgY0AMIGJAoGBAPGyB9tugUGgxtdeqe0qJEwf9x1Gy4BOi1yR\nwzDZY4H5LquvIfQ2V3J9X1MQENVsFvkvp65ZcFcy+ObOucXUUPFcd/iw2DVb5QXA\nffyeVqWD56GPi8Qe37wrJO3L6fBhN9oxp/BbdRLgjU81zx8qLEyPODhPMxV4OkcA\nSDwZTSxxAgMBAAGjgaUwgaIwHQYDVR0OBBYEFLOAtr/YrYj9H04EDLA0fd14jisF\nMGMGA1UdIwRcMFqAFLOAtr/YrYj9H04EDLA0fd14jisFoT+kPTA7MQswCQYDVQQG\nEwJVUzENMAsGA1UEChMESmF2YTEdMBsGA1UECxMUU3VuSlNTRSBUZXN0IFNlcml2\nY2WCAQAwDwYDVR0TAQH/BAUwAwEB/zALBgNVHQ8EBAMCAQYwDQYJKoZIhvcNAQEC\nBQADgYEAr8ExpXu/FTIRiMzPm0ubqwME4lniilwQUiEOD/4BQADgYEAr8ExpXu/F\nTIRiMzPmubZZZZZZZZZZZZZZXXX\n".toByteArray(utf8Charset)
        private val certificateFooter = "\nXXXRGvtM=\n-----END CERTIFICATE-----".toByteArray(utf8Charset)
    }
}
