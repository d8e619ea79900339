// Stand-in for play-services-wallet (not served; needs the Play services app): the token of a payment result.
package com.google.android.gms.wallet;

/**
 * Lacks the real class's tokenization type getter.
 */
public final class PaymentMethodToken {
    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
