/*
 * Runs device-level authentication and key-pair work through one shared instance. init stores a
 * keystore configuration, a handler and a keystore helper, and each of the other interface methods
 * first checks one or more of these fields, throwing AuthenticationException with the
 * not-initialized code and message when one is null. Key creation, lookup and deletion go to the
 * helper using the configuration's alias and keystore name, and AndroidKeystoreException is
 * rewrapped with the same code and message. startAuth passes the context and authentication object
 * to the handler and relays its three outcomes to the caller's callback, while stopAuth asks the
 * handler to stop, so init has to run first.
 */
package com.sylatix.mc.dla;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.sylatix.mc.keystore.AndroidKeystoreException;
import com.sylatix.mc.keystore.KeyStoreConfiguration;
import com.sylatix.mc.keystore.KeyStoreHelper;

import java.security.PrivateKey;
import java.security.PublicKey;

public class AuthenticationManagerImpl implements AuthenticationManager {

    private static final String TAG = AuthenticationManagerImpl.class.getSimpleName();
    /**
     * Single shared instance, created lazily by getInstance; the collaborators below keep their
     * values for every caller until init runs again.
     */
    private static AuthenticationManagerImpl authenticationManagerImpl;
    private KeyStoreConfiguration keyStoreConfiguration;
    private DeviceLevelAuthenticationHandler dlaHandler;
    private KeyStoreHelper keyStoreHelper;

    private AuthenticationManagerImpl() {
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards, so state set
     * by init is seen through every later getInstance call.
     */
    public static AuthenticationManager getInstance() {
        if (authenticationManagerImpl == null) {
            authenticationManagerImpl = new AuthenticationManagerImpl();
        }

        return authenticationManagerImpl;
    }

    /**
     * Code and message pair used by every not-initialized AuthenticationException thrown in this
     * class.
     */
    public static final String ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE = "Authentication manager not Initialized";
    public static final String ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED = "ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED";

    /**
     * Replaces all three collaborators; a null argument makes each method that checks that field
     * throw the not-initialized error.
     */
    @Override
    public void init(KeyStoreConfiguration keyStoreConfiguration, DeviceLevelAuthenticationHandler dlaHandler, KeyStoreHelper keyStoreHelper) {
        this.keyStoreConfiguration = keyStoreConfiguration;
        this.dlaHandler = dlaHandler;
        this.keyStoreHelper = keyStoreHelper;
    }

    @Override
    public void createKeyPair() throws AuthenticationException {
        // Both the helper and the configuration are needed, since every key setting comes from the
        // configuration.
        if (keyStoreHelper == null || keyStoreConfiguration == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        try {
            keyStoreHelper.createAsymmetricKeyPair(keyStoreConfiguration);
        } catch (AndroidKeystoreException e) {
            // The helper's error code and message pass through unchanged, so callers see the
            // keystore failure code rather than a new one.
            throw new AuthenticationException(e.getErrorCode(), e.getMessage());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void startAuth(Context context, final AuthenticationManagerCallback authenticationManagerCallback, final Object authenticationObject) throws AuthenticationException {
        // All three fields must be set before scanning begins, although only the handler is called
        // below.
        if (dlaHandler == null || keyStoreHelper == null || keyStoreConfiguration == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        // The handler performs the authentication and answers through this adapter; the object
        // given to onSuccess is whatever the handler returns, for the fingerprint handler the
        // CryptoObject taken from the scan result.
        dlaHandler.onAuthenticate(context, authenticationObject, new DeviceLevelAuthenticationCallback<Object>() {
            @Override
            public void onSuccess(Object authenticationObject) {
                authenticationManagerCallback.onAuthenticationSucceeded(authenticationObject);
            }

            @Override
            public void onError(DeviceLevelAuthenticationHandlerError deviceLevelAuthenticationHandlerError) {
                // The handler error's code and message become the two String arguments of the
                // caller's error callback.
                authenticationManagerCallback.onAuthenticationError(deviceLevelAuthenticationHandlerError.getErrorCode(), deviceLevelAuthenticationHandlerError.getErrorMessage());
            }

            @Override
            public void onAuthenticationFailed() {
                authenticationManagerCallback.onAuthenticationFailed();
            }
        });
    }

    @Override
    public void disableDeviceLevelAuthentication() throws AuthenticationException {
        if (keyStoreHelper == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        try {
            // Deletes the entry under the configured alias in the configured keystore, so a new
            // pair needs createKeyPair before the keys can be read again.
            keyStoreHelper.deleteKeyStore(keyStoreConfiguration.getAlias(), keyStoreConfiguration.getKeystore());
        } catch (AndroidKeystoreException e) {
            throw new AuthenticationException(e.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public void stopAuth() throws AuthenticationException {
        if (dlaHandler == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        // Cancels through the handler; for the fingerprint handler this does nothing when no scan
        // was started.
        dlaHandler.stopAuthenticate();
    }

    @Override
    public PublicKey getPublicKey() throws AuthenticationException {
        if (keyStoreHelper == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                // Reads the public key from the certificate stored under the configured alias.
                return keyStoreHelper.getPublicKey(keyStoreConfiguration.getAlias(), keyStoreConfiguration.getKeystore());
            }
            return null;
        } catch (AndroidKeystoreException e) {
            throw new AuthenticationException(e.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public PrivateKey getPrivateKey() throws AuthenticationException {
        if (keyStoreHelper == null || keyStoreConfiguration == null) {
            throw new AuthenticationException(ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED, ERROR_AUTHENTICATION_MANAGER_NOT_INITIALIZED_MESSAGE);
        }

        try {
            // Uses the same alias and keystore as createKeyPair, so this is the private half of
            // the pair generated there.
            return keyStoreHelper.getPrivateKey(keyStoreConfiguration.getAlias(), keyStoreConfiguration.getKeystore());
        } catch (AndroidKeystoreException e) {
            throw new AuthenticationException(e.getErrorCode(), e.getMessage());
        }
    }
}
