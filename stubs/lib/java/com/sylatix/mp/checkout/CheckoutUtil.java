// Stand-in for the Masterpass merchant SDK's CheckoutUtil, absent from the tree: the SDK's Bundle form of a checkout request
// is unknown, so a request is handed on as an empty Bundle; a checkout interrupt is read from a Bundle under the keys
// CheckoutService reads, and no key in the tree carries the wallet's error, so it has none.
package com.sylatix.mp.checkout;

import android.os.Bundle;

public final class CheckoutUtil {

    private CheckoutUtil() {
    }

    public static Bundle checkoutRequestBundle(DacCheckoutRequest request) {
        return new Bundle();
    }

    public static CheckoutInterrupt getCheckoutInterrupt(Bundle args) {
        return new CheckoutInterrupt(args.getBoolean("changeWallet"), args.getBoolean("cancelCheckout"), null);
    }
}
