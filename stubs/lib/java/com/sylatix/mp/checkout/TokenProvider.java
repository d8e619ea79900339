// Stand-in for the Masterpass checkout SDK's TokenProvider, absent from the tree: the wallet session token comes from the wallet service, which
// can't be reached here, so there is none (null).
package com.sylatix.mp.checkout;

final class TokenProvider {
    TokenProvider(ContextHelper contextHelper) {
    }

    String getToken() {
        return null;
    }
}
