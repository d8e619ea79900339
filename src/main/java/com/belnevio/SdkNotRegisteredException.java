/*
 * Passes message, code and details unchanged to InMobileException, so callers can catch this case
 * by type.
 */
package com.belnevio;

/**
 * A call that needs a registered device was made before registration completed.
 */
public class SdkNotRegisteredException extends InMobileException {

    public SdkNotRegisteredException(String message, String code, String details) {
        super(message, code, details);
    }
}
