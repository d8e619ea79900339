// Stand-in for the Masterpass merchant checkout SDK's CheckoutCallback, absent from the tree: hears how a checkout ended.
package com.sylatix.mp.checkout;

public interface CheckoutCallback {
    void onCheckoutComplete();

    void onCheckoutError(MasterpassError error);
}
