package com.sylatix.mc.keystore;

import android.annotation.TargetApi;
import android.os.Build;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * This is an interface for a keystore helper for working with the Android Keystore
 *
 * @param <T>
 */
public interface KeyStoreHelper<T> {


    /**
     * Create a public private asymmetric keypair used in signing, encryption, and decryption. All of the information necessary to generate a keypair is passed in the {@link KeyStoreConfiguration} object.
     *
     * @param keyStoreConfiguration Configuration class representing all of the properties necessary to generate a keypair
     */
    @TargetApi(Build.VERSION_CODES.M)
    void createAsymmetricKeyPair(KeyStoreConfiguration keyStoreConfiguration) throws AndroidKeystoreException;

    /**
     * Retrieve the private key from the android keystore using a provided alias.
     *
     * @param alias         Alias provided used when asymmetric keypair generated
     * @param keystoreName  Keystore name that the keypairs are stored in
     * @return PrivateKey
     */
    @TargetApi(Build.VERSION_CODES.M)
    PrivateKey getPrivateKey(String alias, String keystoreName) throws AndroidKeystoreException;

    /**
     * Retrieve the public key from the android keystore using a provided alias.
     *
     * @param alias         Alias provided used when asymmetric keypair generated
     * @param keystoreName  Keystore name that the keypairs are stored in
     * @return PublicKey
     */
    @TargetApi(Build.VERSION_CODES.M)
    PublicKey getPublicKey(String alias, String keystoreName) throws AndroidKeystoreException;

    /**
     * Generate a CryptoObject which is used to sign with the Android Keystore
     *
     * @param alias         Alias provided when asymmetric keypair generated
     * @param algorithm     Signature algorithm used for signing
     * @param keystoreName  Keystore name that the keypairs are stored in
     * @return CryptoObject
     */
    @TargetApi(Build.VERSION_CODES.M)
    T generateCryptoObject(String alias, String algorithm, String keystoreName) throws AndroidKeystoreException;

    /**
     * Delete the keystore entry stored under the alias
     *
     * @param alias
     * @param keystoreName
     * @throws AndroidKeystoreException
     */
    @TargetApi(Build.VERSION_CODES.M)
    void deleteKeyStore(String alias, String keystoreName) throws AndroidKeystoreException;

    /**
     * Determine if device supports Trusted Execution Environment (requires Api level 23+).
     *
     * @return boolean Whether TEE is present
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean isTeeEnabled(KeyStoreConfiguration keyStoreConfiguration) throws AndroidKeystoreException;
}
