// Stand-in for the Masterpass checkout SDK's CheckoutSdk facade, absent from the tree (minimal: only what the PIN and 3DS screens call): holds the
// checkout context the merchant app's checkout was started with.
package com.sylatix.mp.checkout;

public final class CheckoutSdk {
    private static CheckoutContext checkoutContext;

    private CheckoutSdk() {
    }

    static CheckoutContext getCheckoutContext() {
        return checkoutContext;
    }
}
