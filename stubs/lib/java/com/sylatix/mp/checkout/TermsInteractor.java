// Stand-in for the Masterpass checkout SDK's TermsInteractor, absent from the tree: the checkout presenter only holds it.
package com.sylatix.mp.checkout;

final class TermsInteractor {
    TermsInteractor(CheckoutRepository repository) {
    }
}
