// Stand-in for the Masterpass checkout SDK's Otp, absent from the tree: the values the one-time-password screen is opened with (that screen is absent, so nothing reads them).
package com.sylatix.mp.checkout;

final class Otp {

    static final class Builder {
        int authCode;
        String sessionCookie;
        String idToken;
        String checkoutId;
        String countryId;
        String secureToken;
        String requestId;
        String walletId;
        String transactionId;
        String refreshToken;
        String maskedTokenId;
        String pinBlockPrefix;
        String mckKeyId;
        String rngRand;
        String pinKeyId;
        String pinBlock;

        Otp build() {
            return new Otp();
        }
    }
}
