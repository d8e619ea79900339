package com.sylatix.commerce;

/**
 * Implemented by the merchant. The SDK calls it each time the checkout button is pressed and
 * waits for the request to be handed to the listener.
 */
public interface CheckoutCallback {

    void getCheckoutRequest(CheckoutRequestListener listener);

    /**
     * Receives the request the checkout is started with.
     */
    interface CheckoutRequestListener {
        void setRequest(CheckoutRequest request);
    }
}
