// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the checkout button; a press asks the merchant for a request, and the card network's hosted checkout, which can't be reached, is reported not available.
package com.sylatix.commerce;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

public class CheckoutButton extends Button {

    CheckoutButton(Context context, CheckoutCallback callback) {
        super(context);
        setText("Checkout");
        setContentDescription("Checkout");
        setOnClickListener(view -> callback.getCheckoutRequest(request ->
                Toast.makeText(getContext(), "Checkout is not available", Toast.LENGTH_LONG).show()));
    }
}
