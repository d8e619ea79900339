/*
 * Hands out AES ciphers bound to one Keystore key chosen by name; both directions go through
 * getOrCreateKey, so whichever cipher is asked for first creates the key. Encryption picks its own
 * IV, which the caller must keep and pass to initDecryptionCipher. Because the key needs user
 * authentication, a cipher can finish its work only after a fingerprint prompt has unlocked it.
 */
package com.pelsania.speedpassplus.features.fingerPrint;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The ciphers that guard the biometric sign-in token: AES/CBC/PKCS7 with a key kept in the Android Keystore that
 * can only be used after the user authenticates with a fingerprint. The key is made on first use.
 */
@TargetApi(Build.VERSION_CODES.M)
public class CryptoProvider {

    /**
     * Used when the constructor is given a null key name.
     */
    public static final String DEFAULT_KEY_NAME = "spp_fingerprint_key";
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * Resolves to "AES/CBC/PKCS7Padding", the form the Keystore accepts.
     */
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private final Context mContext;
    private final String mKeyName;

    public CryptoProvider(Context context, String keyName) {
        mContext = context;
        mKeyName = keyName == null ? DEFAULT_KEY_NAME : keyName;
    }

    public Cipher initEncryptionCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            UnrecoverableKeyException, KeyStoreException, CertificateException, IOException, NoSuchProviderException,
            InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is given, so the cipher makes a random one; read it with cipher.getIV() after
        // init.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        return cipher;
    }

    public Cipher initDecryptionCipher(byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, UnrecoverableKeyException, KeyStoreException, CertificateException, IOException,
            NoSuchProviderException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // iv must be the bytes read from the encrypting cipher; a different IV garbles the first
        // block of the plaintext.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new IvParameterSpec(iv));
        return cipher;
    }

    private SecretKey getOrCreateKey() throws KeyStoreException, CertificateException, IOException,
            NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException,
            InvalidAlgorithmParameterException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        // The Android Keystore must be loaded before use and takes no stream or password, hence
        // null.
        keyStore.load(null);
        // The generator stores the new key under this alias as it makes it, so the next call finds
        // and reuses it.
        if (!keyStore.containsAlias(mKeyName)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            // Encrypt and decrypt only, CBC with PKCS7; with no validity period set, every use of
            // the key needs fresh user authentication.
            generator.init(new KeyGenParameterSpec.Builder(mKeyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            return generator.generateKey();
        }
        // Keystore keys have no password, hence null.
        return (SecretKey) keyStore.getKey(mKeyName, null);
    }
}
