// Stand-in for the Masterpass merchant checkout SDK's CheckoutSdk facade, absent from the tree: holds the merchant's callback; a checkout cannot reach the Masterpass service, so it fails as an unbound service does (MasterpassError 110).
package com.sylatix.mp.checkout;

import android.os.Bundle;

public final class CheckoutSdk {
    private static CheckoutSdk instance;

    /** The merchant's callback. */
    public CheckoutCallback callback;

    public static CheckoutSdk getInstance() {
        if (instance == null) {
            instance = new CheckoutSdk();
        }
        return instance;
    }

    boolean isMexAvailable() {
        return false;
    }

    void startCheckout(String checkoutType, CheckoutCallback checkoutCallback, Bundle bundle) {
        checkoutCallback.onCheckoutError(new MasterpassError(110, "Service binding fail"));
    }
}
