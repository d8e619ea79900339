/*
 * Subclass that only narrows the type. Callers can then tell missing-argument errors, such as
 * codes 1101 to 1103 from init, apart from other SDK failures.
 */
package com.belnevio;

/**
 * A required argument of an SDK call is missing or empty.
 */
public class InvalidParameterException extends InMobileException {

    public InvalidParameterException(String message, String code, String details) {
        super(message, code, details);
    }

    public InvalidParameterException(String message, String code, String details, Throwable cause) {
        super(message, code, details, cause);
    }
}
