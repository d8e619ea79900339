// Stand-in for the Masterpass checkout SDK's CheckoutWithPinViewModel, absent from the tree: the values a checkout with PIN is sent with (the remote source sends nothing, so nothing reads them).
package com.sylatix.mp.checkout;

final class CheckoutWithPinViewModel {

    CheckoutWithPinViewModel(String walletId, String cardId, String locale, MexRegistrationInfo registrationInfo,
                             String publicKeyFingerprint) {
    }
}
