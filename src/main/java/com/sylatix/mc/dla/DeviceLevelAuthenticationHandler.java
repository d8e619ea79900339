package com.sylatix.mc.dla;

/**
 * Handler for device level authentication
 *
 * @param <Q> - Context necessary to perform device level auth
 * @param <T> - Object necessary to perform device level auth
 */
public interface DeviceLevelAuthenticationHandler<Q, T> {

    /**
     * Initiate device level authentication
     *
     * @param authenticationContext other information needed to perform the device level authentication
     * @param authenticationObject  object needed to perform the device level authentication
     * @param callback              callback to handle success/failure/errors
     */
    void onAuthenticate(Q authenticationContext, T authenticationObject, DeviceLevelAuthenticationCallback callback);


    /**
     * Stop device level authentication
     */
    void stopAuthenticate();
}
