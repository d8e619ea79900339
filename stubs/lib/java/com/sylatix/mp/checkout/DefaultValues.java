// Stand-in for the Masterpass checkout SDK's DefaultValues, absent from the tree: the SDK's fallback tokens are the wallet service's values, which
// this project does not have; each reads as none (null).
package com.sylatix.mp.checkout;

final class DefaultValues {
    private DefaultValues() {
    }

    static String sessionCookie() {
        return null;
    }

    static String idToken() {
        return null;
    }

    static String refreshToken() {
        return null;
    }

    static String maskedTokenId(String walletId) {
        return null;
    }

    static String mckKeyId(String walletId) {
        return null;
    }
}
