// Stand-in for the Masterpass checkout SDK's SignInResult, absent from the tree: the wallet's answer to a sign-in, with its tokens and one-time-password request.
package com.sylatix.mp.checkout;

final class SignInResult {
    String requestId;
    Tokens tokens;
    OtpInfo otpInfo;

    static final class Tokens {
        String sessionCookie;
        String idToken;
        String refreshToken;
        String maskedTokenId;
        String mckKeyId;
    }

    static final class OtpInfo {
        String authCode;
        String transactionId;
    }
}
