// Stand-in for the Masterpass checkout SDK's CheckoutRemoteSource, absent from the tree: the wallet's sign-in, checkout, legal-docs and PIN services are
// the card network's remote services, which this project cannot reach; every call answers that failure (MasterpassError 110, wallet not reachable).
package com.sylatix.mp.checkout;

final class CheckoutRemoteSource {
    /** The SDK's code for a wallet service that could not be reached. */
    static final int WALLET_NOT_REACHABLE = 110;
    static final String WALLET_NOT_REACHABLE_MESSAGE = "The Masterpass wallet service can't be reached. Please try again later.";

    CheckoutException unreachable() {
        return new CheckoutException(new MasterpassError(WALLET_NOT_REACHABLE, WALLET_NOT_REACHABLE_MESSAGE));
    }
}
