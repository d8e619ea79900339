/*
 * Checked exception whose error code is fixed at construction and read through getErrorCode, while
 * the message goes to Exception and comes back from getMessage.
 */
package com.sylatix.mc.dla;

/**
 * Raised by {@link AuthenticationManager} operations; carries the error code of the keystore or
 * manager failure beside its message.
 */
public class AuthenticationException extends Exception {

    private final String errorCode;

    public AuthenticationException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
