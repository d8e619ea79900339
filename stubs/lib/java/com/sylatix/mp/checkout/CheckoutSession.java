// Stand-in for the Masterpass merchant SDK's checkout session, absent from the tree: keeps whether the merchant started it.
package com.sylatix.mp.checkout;

public final class CheckoutSession {

    public boolean merchantInitiated;
}
