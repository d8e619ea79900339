/*
 * Encrypts a bio token and other stored strings with one AES key kept in the Android key store.
 * saveBioToken encrypts with the shared companion cipher and stores the IV and the cipher text
 * under the last connected email. getBioToken reads both back under that email, so the email must
 * not change in between. The storage pair instead puts the IV in front of each value and uses a
 * new cipher for each call. The key is created on first use and reused afterwards.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

import android.app.Application
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

/**
 * Transformation used by every cipher here; its CBC mode and PKCS7 padding must match what
 * generateKey allows for the key.
 */
const val AES_MODE = "AES/CBC/PKCS7Padding"
const val IV = "iv"
/**
 * Alias of the single key store key shared by all encryption here.
 */
const val KEY = "key"
const val KEYSTORE_PROVIDER = "AndroidKeyStore"

class BiometricHelper {
    companion object {
        /**
         * One cipher is shared by every bio token call and re-initialised each time, so encrypt and
         * decrypt must not overlap.
         */
        private val cipher = Cipher.getInstance(AES_MODE)

        /**
         * True only for BIOMETRIC_SUCCESS; any other status, such as no hardware or nothing
         * enrolled, gives false.
         */
        fun canAuthenticate(context: Application): Boolean {
            return BiometricManager.from(context)
                .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }

        fun saveBioToken(
            bioToken: String?,
            deviceSpecificPreferences: DeviceSpecificPreferences
        ) {

            // encrypt runs first as an argument, so the IV is stored before the token.
            deviceSpecificPreferences.setEncryptedBioToken(
                encrypt(bioToken, deviceSpecificPreferences),
                deviceSpecificPreferences.lastConnectedEmail
            )
        }

        fun getBioToken(deviceSpecificPreferences: DeviceSpecificPreferences): String {
            val bioToken = deviceSpecificPreferences.getEncryptedBioToken(
                deviceSpecificPreferences.lastConnectedEmail
            )
            return decrypt(bioToken, deviceSpecificPreferences)
        }

        /**
         * Encrypts data kept in the preferences with the key store key; the IV goes in front of the
         * cipher text, so each stored value carries its own.
         */
        fun encryptForStorage(text: String): String {
            val storageCipher = Cipher.getInstance(AES_MODE)
            // Initialising without an IV lets the cipher choose a new one, which is read back from
            // storageCipher.iv.
            storageCipher.init(Cipher.ENCRYPT_MODE, generateKey())
            return Base64.encodeToString(
                storageCipher.iv + storageCipher.doFinal(text.toByteArray(Charsets.UTF_8)),
                Base64.DEFAULT
            )
        }

        fun decryptFromStorage(stored: String): String {
            val bytes = Base64.decode(stored, Base64.DEFAULT)
            val storageCipher = Cipher.getInstance(AES_MODE)
            // The IV is one AES block of 16 bytes: a 48-byte decoded value gives a 16-byte IV and
            // 32 bytes of cipher text.
            val ivSize = storageCipher.blockSize
            storageCipher.init(Cipher.DECRYPT_MODE, generateKey(), IvParameterSpec(bytes, 0, ivSize))
            return String(storageCipher.doFinal(bytes, ivSize, bytes.size - ivSize), Charsets.UTF_8)
        }

        private fun encrypt(
            token: String?,
            deviceSpecificPreferences: DeviceSpecificPreferences
        ): String {
            val lastConnectedEmail = deviceSpecificPreferences.lastConnectedEmail
            cipher.init(Cipher.ENCRYPT_MODE, generateKey())
            // The IV goes into the preferences under the email because the returned cipher text is
            // stored without it.
            deviceSpecificPreferences.setEncryptionIV(
                Base64.encodeToString(cipher.iv, Base64.DEFAULT),
                lastConnectedEmail
            )
            return Base64.encodeToString(
                cipher.doFinal(token?.toByteArray(Charsets.UTF_8)),
                Base64.DEFAULT
            )
        }

        private fun decrypt(
            encrypted: String?,
            deviceSpecificPreferences: DeviceSpecificPreferences
        ): String {
            val iv = Base64.decode(
                deviceSpecificPreferences.getEncryptionIV(deviceSpecificPreferences.lastConnectedEmail),
                Base64.DEFAULT
            )
            // This must be the IV that encrypt stored for the same email; a different IV garbles
            // the first block of plain text.
            cipher.init(Cipher.DECRYPT_MODE, generateKey(), IvParameterSpec(iv))
            val plainTextBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            return String(plainTextBytes)
        }

        private fun generateKey(): Key {
            val androidKeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            // The Android key store must be loaded, with null parameters, before its aliases can
            // be queried.
            androidKeyStore.load(null)

            return if (!androidKeyStore.containsAlias(KEY)) {
                val keyGenerator =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)
                val builder = KeyGenParameterSpec
                    .Builder(
                        KEY,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                keyGenerator.init(builder.build())
                keyGenerator.generateKey()
            } else {
                androidKeyStore.getKey(KEY, null)
            }
        }
    }

    private var cryptoObject: FingerprintManagerCompat.CryptoObject

    /**
     * Creating an instance re-initialises the shared cipher for encryption and wraps it in a
     * fingerprint crypto object.
     */
    init {
        cipher.init(Cipher.ENCRYPT_MODE, generateKey())
        cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
    }
}
