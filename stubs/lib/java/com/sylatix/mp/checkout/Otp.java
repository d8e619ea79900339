// Stand-in for the Masterpass checkout SDK's Otp, absent from the tree: the values the one-time-password screen is opened with.
package com.sylatix.mp.checkout;

final class Otp {
    final int authCode;
    final String sessionCookie;
    final String idToken;
    final String checkoutId;
    final String countryId;
    final String secureToken;
    final String requestId;
    final String walletId;
    final String transactionId;
    final String refreshToken;
    final String maskedTokenId;
    final String pinBlockPrefix;
    final String mckKeyId;
    final String rngRand;
    final String pinKeyId;
    final String pinBlock;

    private Otp(Builder builder) {
        authCode = builder.authCode;
        sessionCookie = builder.sessionCookie;
        idToken = builder.idToken;
        checkoutId = builder.checkoutId;
        countryId = builder.countryId;
        secureToken = builder.secureToken;
        requestId = builder.requestId;
        walletId = builder.walletId;
        transactionId = builder.transactionId;
        refreshToken = builder.refreshToken;
        maskedTokenId = builder.maskedTokenId;
        pinBlockPrefix = builder.pinBlockPrefix;
        mckKeyId = builder.mckKeyId;
        rngRand = builder.rngRand;
        pinKeyId = builder.pinKeyId;
        pinBlock = builder.pinBlock;
    }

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
            return new Otp(this);
        }
    }
}
