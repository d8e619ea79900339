// Stand-in for play-services-wallet (not served; needs the Play services app): the payment result, carried in the result Intent as its token.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Unlike the real class, it carries only the token: no toJson, card info, email or shipping
 * address.
 */
public final class PaymentData implements AutoResolvableResult {
    private static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** Null when the Intent carries no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_TOKEN)) {
            return null;
        }
        String token = data.getStringExtra(EXTRA_TOKEN);
        return new PaymentData(token == null ? null : new PaymentMethodToken(token));
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    @Override
    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA_TOKEN, paymentMethodToken == null ? null : paymentMethodToken.getToken());
    }
}
