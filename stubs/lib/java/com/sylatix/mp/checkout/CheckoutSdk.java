// Stand-in for the Masterpass merchant SDK's CheckoutSdk facade, absent from the tree: it holds the merchant's callback and
// the checkout context; a checkout is handed to CheckoutManager, which answers that the wallet is not reachable.
package com.sylatix.mp.checkout;

import android.os.Bundle;

public final class CheckoutSdk {

    private static final CheckoutSdk instance = new CheckoutSdk();
    private static final CheckoutContext checkoutContext = new CheckoutContext();

    /** The merchant app's callback, set by the merchant app. */
    public MerchantCallback callback;

    private CheckoutSdk() {
    }

    public static CheckoutSdk getInstance() {
        return instance;
    }

    public static CheckoutContext getCheckoutContext() {
        return checkoutContext;
    }

    /** Whether this device holds a MEX (express checkout) registration; none is made here. */
    public boolean isMexAvailable() {
        return false;
    }

    public void startCheckout(String checkoutType, CheckoutCallback checkoutCallback, Bundle extras) {
        CheckoutManager.getInstance().startWalletCheckout(checkoutType, checkoutCallback, extras);
    }
}
