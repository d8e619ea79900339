package com.sylatix.mc.dla;

/**
 * Callback for device level authentication
 *
 * @param <T>
 */
public interface DeviceLevelAuthenticationCallback<T> {
    /**
     * Called when authentication succeeds
     *
     * @param authenticationObject The object that was used to perform authentication
     */
    void onSuccess(T authenticationObject);

    /**
     * Called when an error has been encountered during device level auth
     *
     * @param deviceLevelAuthenticationHandlerError Error information
     */
    void onError(DeviceLevelAuthenticationHandlerError deviceLevelAuthenticationHandlerError);

    /**
     * Called when authentication fails
     */
    void onAuthenticationFailed();
}
