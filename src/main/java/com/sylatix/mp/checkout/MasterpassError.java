/*
 * Immutable pair set in the constructor; the accessors are code() and message(), not get-prefixed
 * getters.
 */
package com.sylatix.mp.checkout;

/**
 * An error reported to the merchant's checkout callback: a numeric code and its message.
 */
public class MasterpassError {

    private final int code;
    private final String message;

    public MasterpassError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
