/*
 * A callback contract for checkout results: a screen implements both methods, and the coordinator
 * calls one of them per checkout, on the main thread.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

import com.sylatix.mp.checkout.MasterpassError;

/**
 * Receives the outcome of a Masterpass checkout: the checkout response (the transaction id the
 * server onboards the card with) or the wallet's error. Registered with
 * {@link MasterpassSdkCoordinator#addCheckoutListener}.
 */
public interface CheckoutListener {

    void onSDKCheckoutComplete(String checkoutResponse);

    void onSDKCheckoutError(MasterpassError masterpassError);
}
