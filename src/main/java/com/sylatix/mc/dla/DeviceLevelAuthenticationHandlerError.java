/*
 * Immutable pair of a code and its text, set once in the constructor and read through getters. It
 * is a plain object, not a Throwable, so it is passed as a value and cannot be thrown.
 */
package com.sylatix.mc.dla;

/**
 * An error reported by a {@link DeviceLevelAuthenticationHandler}: the platform's error or help
 * code and its text.
 */
public class DeviceLevelAuthenticationHandlerError {

    private final String errorCode;
    private final String errorMessage;

    public DeviceLevelAuthenticationHandlerError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
