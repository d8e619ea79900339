// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the entry point; initialize keeps the context the checkout button is made with.
package com.sylatix.commerce;

import android.content.Context;

public final class CommerceWebSdk {

    private static CommerceWebSdk instance;

    private Context context;

    private CommerceWebSdk() {
    }

    public static synchronized CommerceWebSdk getInstance() {
        if (instance == null) {
            instance = new CommerceWebSdk();
        }
        return instance;
    }

    public synchronized void initialize(Context context, CommerceConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized CheckoutButton getCheckoutButton(CheckoutCallback callback) {
        if (context == null) {
            throw new IllegalStateException("CommerceWebSdk.initialize must be called first");
        }
        return new CheckoutButton(context, callback);
    }
}
