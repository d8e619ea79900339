// Stand-in for the Masterpass checkout SDK's CheckoutWithPinViewModel, absent from the tree: the values a checkout with PIN is sent with.
package com.sylatix.mp.checkout;

final class CheckoutWithPinViewModel {
    final String walletId;
    final String cardId;
    final String locale;
    final MexRegistrationInfo registrationInfo;
    final String publicKeyFingerprint;

    CheckoutWithPinViewModel(String walletId, String cardId, String locale, MexRegistrationInfo registrationInfo,
                             String publicKeyFingerprint) {
        this.walletId = walletId;
        this.cardId = cardId;
        this.locale = locale;
        this.registrationInfo = registrationInfo;
        this.publicKeyFingerprint = publicKeyFingerprint;
    }
}
