/*
 * Exception carrying a name, a code path and details. The code is the only mutable field, so
 * prependCode rewrites it in place and returns the same instance for chaining. getErrorCode and
 * getCode return the same value, and toString shows all three parts.
 */
package com.belnevio;

import com.belnevio.sse.logging.Bio;

/**
 * The SDK's error: a short error name (the message), a numeric code and a detail text. Each layer a
 * failure passes through puts its own code in front ({@link #prependCode}), so "6015:1343" reads
 * outermost first.
 */
public class InMobileException extends Exception {

    private String errorCode;
    private final String errorDetails;

    public InMobileException(String message, String code, String details) {
        super(message);
        this.errorCode = code;
        this.errorDetails = details;
    }

    public InMobileException(String message, String code, String details, Throwable cause) {
        super(message, cause);
        this.errorCode = code;
        this.errorDetails = details;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    /**
     * Puts the given code in front of the current one, separated by ':'.
     */
    public InMobileException prependCode(String code) {
        // A null or empty argument leaves the code unchanged. A null or empty current code is
        // replaced rather than joined, so no stray ':' appears: an empty code with 6004 prepended
        // becomes 6004.
        if (code != null && !code.isEmpty()) {
            errorCode = (errorCode == null || errorCode.isEmpty()) ? code : code + ":" + errorCode;
        }
        return this;
    }

    /**
     * Reports this error to the SDK's logger.
     */
    public void bio() {
        Bio.e(this);
    }

    @Override
    public String toString() {
        return "InMobileException(message=" + getMessage() + ", code=" + errorCode + ", details=" + errorDetails + ")";
    }
}
