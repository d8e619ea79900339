// Stand-in for the Masterpass merchant SDK's merchant configuration, absent from the tree: what the merchant app sets up.
package com.sylatix.mp.checkout;

import android.content.Context;

import java.util.Locale;

public final class MerchantConfig {

    public Host host;
    public CheckoutRequest checkoutRequest;
    public String merchantAppInstanceId;

    /** The merchant app hosting the SDK. */
    public interface Host {
        Context getContext();
    }

    /** The merchant's checkout request. */
    public static final class CheckoutRequest {
        private final Locale locale;

        public CheckoutRequest(Locale locale) {
            this.locale = locale;
        }

        public Locale getLocale() {
            return locale;
        }
    }
}
