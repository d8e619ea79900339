/*
 * Performs key operations against a KeyStore and provider named by the caller: generating a pair
 * from KeyStoreConfiguration settings, reading either half by alias, deleting an entry, wrapping
 * the private key in a signing Signature for fingerprint authentication, and probing whether a
 * generated key sits in secure hardware. Each method gets and loads its own KeyStore instance, so
 * no state is held between calls. Every checked failure is rethrown as AndroidKeystoreException
 * carrying a KeystoreErrorConstants code and the cause's message.
 */
package com.sylatix.mc.keystore;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

/**
 * Implementation of a helper for working with a Keystore
 */
public class KeyStoreHelperImpl implements KeyStoreHelper<FingerprintManager.CryptoObject> {


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void createAsymmetricKeyPair(KeyStoreConfiguration keyStoreConfiguration) throws AndroidKeystoreException {
        try {
            // The keystore name serves as the generator's provider; the returned pair is not kept,
            // and later calls read the keys back from the keystore by alias.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyStoreConfiguration.getAlgorithm(), keyStoreConfiguration.getKeystore());
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyStoreConfiguration.getAlias(),
                    keyStoreConfiguration.getPurpose());

            if (keyStoreConfiguration.getDigest() != null) {
                builder.setDigests(keyStoreConfiguration.getDigest());
            }

            if (keyStoreConfiguration.getBlockMode() != null) {
                builder.setBlockModes(keyStoreConfiguration.getBlockMode());
            }

            if (keyStoreConfiguration.getPaddingMode() != null) {
                builder.setEncryptionPaddings(keyStoreConfiguration.getPaddingMode());
            }

            if (keyStoreConfiguration.getKeySize() > 0) {
                builder.setKeySize(keyStoreConfiguration.getKeySize());
            }

            if (keyStoreConfiguration.getSpec() != null) {
                builder.setAlgorithmParameterSpec(keyStoreConfiguration.getSpec());
            }

            // Always applied, so a false value explicitly leaves the key usable without user
            // authentication.
            builder.setUserAuthenticationRequired(keyStoreConfiguration.isUserAuthenticationRequired());

            // The generator must be initialized with the spec before generateKeyPair is called.
            keyPairGenerator.initialize(builder.build());
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            // All three failures map to the single create-key code.
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_TO_CREATE_KEY, e.getMessage());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public PrivateKey getPrivateKey(String alias, String keystoreProvider) throws AndroidKeystoreException {
        try {
            KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
            // A KeyStore must be loaded before lookups; a provider-backed store takes no stream,
            // hence null.
            keyStore.load(null);
            // getKey returns null for an alias without an entry, and that null is returned as it
            // is; no password is given.
            return (PrivateKey) keyStore.getKey(alias, null);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | IOException e) {
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_RETRIEVE_KEY, e.getMessage());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public PublicKey getPublicKey(String alias, String keystoreProvider) throws AndroidKeystoreException {
        try {
            KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
            keyStore.load(null);
            // A missing alias gives a null certificate, which is reported as AndroidKeystoreException.
            java.security.cert.Certificate certificate = keyStore.getCertificate(alias);
            if (certificate == null) {
                throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_RETRIEVE_KEY, "No certificate for alias " + alias);
            }
            return certificate.getPublicKey();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_RETRIEVE_KEY, e.getMessage());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public FingerprintManager.CryptoObject generateCryptoObject(String alias, String algorithm, String keystoreProvider) throws AndroidKeystoreException {
        try {
            // The Signature is initialized for signing with the stored private key and wrapped in
            // a CryptoObject, which a fingerprint scan can unlock when the key requires user
            // authentication.
            Signature signature = Signature.getInstance(algorithm);
            KeyStore keyStore = KeyStore.getInstance(keystoreProvider);
            keyStore.load(null);
            signature.initSign(getPrivateKey(alias, keystoreProvider));
            return new FingerprintManager.CryptoObject(signature);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | AndroidKeystoreException | InvalidKeyException e) {
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_TO_CREATE_SIGNATURE, e.getMessage());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void deleteKeyStore(String alias, String keystoreProvider) throws AndroidKeystoreException {
        try {
            KeyStore mKeyStore = KeyStore.getInstance(keystoreProvider);
            mKeyStore.load(null);
            // Removes the entry stored under the alias.
            mKeyStore.deleteEntry(alias);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_TO_DELETE_KEY, e.getMessage());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isTeeEnabled(KeyStoreConfiguration keyStoreConfiguration) throws AndroidKeystoreException {
        try {
            try {
                createAsymmetricKeyPair(keyStoreConfiguration);
            } catch (AndroidKeystoreException e) {
                // A generation failure keeps the create-key code instead of the TEE code, so a
                // failed probe differs from a key found outside secure hardware, which returns
                // false.
                throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_UNABLE_TO_CREATE_KEY, e.getMessage());
            }
            KeyStore keyStore = KeyStore.getInstance(keyStoreConfiguration.getKeystore());
            keyStore.load(null);
            PrivateKey key = getPrivateKey(keyStoreConfiguration.getAlias(), keyStoreConfiguration.getKeystore());
            // KeyInfo is obtained through a KeyFactory from the same provider that holds the key,
            // chosen by the key's own algorithm name, e.g. "EC".
            KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm(), keyStoreConfiguration.getKeystore());
            KeyInfo keyInfo = factory.getKeySpec(key, KeyInfo.class);
            return keyInfo.isInsideSecureHardware();
        } catch (KeyStoreException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchProviderException | CertificateException
                | IOException e) {
            throw new AndroidKeystoreException(KeystoreErrorConstants.ERROR_CODE_TEE_NOT_PRESENT, e.getMessage());
        }
    }
}
