/*
 * Package-private immutable pair of an integer code and a message, set once in the constructor and
 * read through getters inside the package.
 */
package com.sylatix.mp.checkout;

/**
 * An error a wallet reported while checking out, shown to the user when the wallet selector
 * returns.
 */
class WalletCheckoutError {

    private final int errorCode;
    private final String errorMessage;

    WalletCheckoutError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    int getErrorCode() {
        return errorCode;
    }

    String getErrorMessage() {
        return errorMessage;
    }
}
