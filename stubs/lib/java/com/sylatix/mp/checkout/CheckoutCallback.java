// Stand-in for the Masterpass merchant SDK's CheckoutCallback, absent from the tree: how a started checkout answers its screen.
package com.sylatix.mp.checkout;

public abstract class CheckoutCallback {

    public abstract void onCheckoutComplete();

    public abstract void onCheckoutError(MasterpassError error);
}
