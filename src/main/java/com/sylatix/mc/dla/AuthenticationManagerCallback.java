package com.sylatix.mc.dla;

/**
 * This callback interface is used when receiving callback from device level authentication
 *
 * @param <T> object received when auth is successful
 */
public interface AuthenticationManagerCallback<T> {

    /**
     * Called when authentication succeeds
     *
     * @param authentationObject authentication object
     */
    void onAuthenticationSucceeded(T authentationObject);

    /**
     * Called when authentication fail
     */
    void onAuthenticationFailed();

    /**
     * Called when an error occurs during authentication
     *
     * @param errorCode    fault code
     * @param errorMessage description of the error
     */
    void onAuthenticationError(String errorCode, String errorMessage);
}
