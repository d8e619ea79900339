package com.sylatix.commerce;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

/**
 * The checkout button the merchant places in its layout. Each press asks the merchant's
 * {@link CheckoutCallback} for a fresh request and opens the checkout for it.
 */
public class CheckoutButton extends Button {

    private final CheckoutCallback callback;

    CheckoutButton(Context context, CheckoutCallback callback) {
        super(context);
        this.callback = callback;
        setText("Checkout");
        setContentDescription("Checkout");
        setOnClickListener(view -> startCheckout());
    }

    private void startCheckout() {
        callback.getCheckoutRequest(request -> {
            WebCheckoutService.Status status = CommerceWebSdk.getInstance().checkout(getContext(), request);
            if (status == WebCheckoutService.Status.NOT_AVAILABLE) {
                Toast.makeText(getContext(), "Checkout is not available", Toast.LENGTH_LONG).show();
            }
        });
    }
}
