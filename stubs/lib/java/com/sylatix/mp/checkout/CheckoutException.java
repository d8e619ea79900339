// Stand-in for the Masterpass checkout SDK's CheckoutException, absent from the tree: a failed wallet service call, with the SDK's error.
package com.sylatix.mp.checkout;

final class CheckoutException extends Exception {
    final MasterpassError error;

    CheckoutException(MasterpassError error) {
        super(error.message());
        this.error = error;
    }
}
