// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the merchant's callback, asked for a request at each press of the checkout button.
package com.sylatix.commerce;

public interface CheckoutCallback {

    void getCheckoutRequest(CheckoutRequestListener listener);

    interface CheckoutRequestListener {
        void setRequest(CheckoutRequest request);
    }
}
