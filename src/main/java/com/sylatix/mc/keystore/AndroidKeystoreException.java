/*
 * Checked exception that carries an error code beside its message; both are fixed at construction
 * and never change.
 */
package com.sylatix.mc.keystore;

/**
 * Raised by {@link KeyStoreHelper} operations with one of the {@link KeystoreErrorConstants} codes.
 */
public class AndroidKeystoreException extends Exception {

    private final String errorCode;

    public AndroidKeystoreException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
