package com.sylatix.mc.dla;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.sylatix.mc.keystore.KeyStoreConfiguration;
import com.sylatix.mc.keystore.KeyStoreHelper;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * This is an interface that should be implemented by all device level
 * authentication handlers
 *
 * @param <T> type of authentication object used
 */
public interface AuthenticationManager<T> {

    /**
     * Initialize Authentication Manager
     */
    void init(KeyStoreConfiguration keyStoreConfiguration, DeviceLevelAuthenticationHandler dlaHandler, KeyStoreHelper keyStoreHelper);

    /**
     * Create an asymmetric keypair
     *
     * @throws AuthenticationException
     */
    void createKeyPair() throws AuthenticationException;


    /**
     * Fetch the auth cryptoobject and initialize the sign/encrypt/decryp process. Call this method whenever you want to use a public or private key scoped
     * under auth.
     *
     * @param context
     * @param callback
     * @param authenticationObject
     * @throws AuthenticationException
     */
    @TargetApi(Build.VERSION_CODES.M)
    void startAuth(Context context, AuthenticationManagerCallback callback, T authenticationObject) throws AuthenticationException;

    /**
     * Clear resources, mostly used to close fingerprint scanner
     *
     * @throws AuthenticationException
     */
    void stopAuth() throws AuthenticationException;

    /**
     * Disable the auth key pair.
     *
     * @throws AuthenticationException
     */
    void disableDeviceLevelAuthentication() throws AuthenticationException;


    /**
     * Returns the public key of the key pair
     *
     * @return the public key
     * @throws AuthenticationException
     */
    PublicKey getPublicKey() throws AuthenticationException;

    /**
     * Returns the private key of the key pair
     *
     * @return the private key
     * @throws AuthenticationException
     */
    PrivateKey getPrivateKey() throws AuthenticationException;
}
