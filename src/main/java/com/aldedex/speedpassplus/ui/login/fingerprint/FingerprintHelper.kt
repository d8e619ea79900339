/*
 * Runs fingerprint authentication through an AES cipher backed by an Android Keystore key, and
 * stores a bio token encrypted with that same key. An instance initializes the shared cipher,
 * wraps it in a crypto object, and starts or cancels a scan reported to the supplied callback. The
 * companion stores the Base64 ciphertext and its IV under the last connected email. One shared
 * Cipher serves every operation, so each use re-initializes it first.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

import android.app.Application
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec


class FingerprintHelper(context: Application, private val authenticationCallback: FingerprintManagerCompat.AuthenticationCallback) {

    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)
    private val cancellationSignal = CancellationSignal()
    private var cryptoObject: FingerprintManagerCompat.CryptoObject

    init {
        // Uses the same keystore key as the token encryption, and generates that key on first use.
        cipher.init(Cipher.ENCRYPT_MODE, generateKey())
        cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
    }

    fun authenticate() {
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, authenticationCallback, null)
    }

    fun cancel() {
        cancellationSignal.cancel()
    }

    companion object {

        private val cipher = Cipher.getInstance(AES_MODE)

        fun hasSetupFingerprint(context: Application): Boolean {
            val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)
            // The SDK check comes first, so the manager is queried only on API 23 or later.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    fingerprintManager.isHardwareDetected &&
                    fingerprintManager.hasEnrolledFingerprints()
        }

        fun saveBioToken(bioToken: String?, deviceSpecificPreferences: DeviceSpecificPreferences) {
            // The token and its IV are both keyed by the last connected email, so getBioToken must
            // run while the same email is last connected.
            deviceSpecificPreferences.setEncryptedBioToken(encrypt(bioToken, deviceSpecificPreferences), deviceSpecificPreferences.lastConnectedEmail)
        }

        fun getBioToken(deviceSpecificPreferences: DeviceSpecificPreferences): String {
            val bioToken = deviceSpecificPreferences.getEncryptedBioToken(deviceSpecificPreferences.lastConnectedEmail)
            return decrypt(bioToken, deviceSpecificPreferences)
        }

        private fun encrypt(data: String?, deviceSpecificPreferences: DeviceSpecificPreferences): String {
            val preferenceKey = deviceSpecificPreferences.lastConnectedEmail
            cipher.init(Cipher.ENCRYPT_MODE, generateKey())
            // The IV is read after init, once the cipher has chosen it; decrypt needs it to
            // recover the token.
            val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            deviceSpecificPreferences.setEncryptionIV(iv, preferenceKey)
            return Base64.encodeToString(cipher.doFinal(data?.toByteArray()), Base64.DEFAULT)
        }

        private fun decrypt(encryptedData: String?, deviceSpecificPreferences: DeviceSpecificPreferences): String {
            val ivStr = deviceSpecificPreferences.getEncryptionIV(deviceSpecificPreferences.lastConnectedEmail)
            val ivSpec = IvParameterSpec(Base64.decode(ivStr, Base64.DEFAULT))
            // Decryption recovers the token only with the IV saved by the last encrypt for this
            // email.
            cipher.init(Cipher.DECRYPT_MODE, generateKey(), ivSpec)
            return String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)))
        }

        // using in-built Android Keystore (API level >= 23) to create a key for encryption and decryption
        private fun generateKey(): Key {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            keyStore.load(null)
            // The key is generated once under KEY and reused afterwards, so the same key serves
            // every encrypt and decrypt.
            return if (!keyStore.containsAlias(KEY)) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)
                // These block mode and padding settings restrict the key, so the cipher
                // transformation must use the same ones.
                keyGenerator.init(KeyGenParameterSpec.Builder(KEY, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build())
                keyGenerator.generateKey()
            } else {
                keyStore.getKey(KEY, null)
            }
        }
    }
}
