// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the request the merchant builds; the builder's setters the app calls, nothing read back.
package com.sylatix.commerce;

import java.util.Set;

public class CheckoutRequest {

    public static class Builder {
        public Builder cartId(String cartId) {
            return this;
        }

        public Builder amount(double amount) {
            return this;
        }

        public Builder currency(String currency) {
            return this;
        }

        public Builder cryptoOptions(Set<? extends CryptoOptions> cryptoOptions) {
            return this;
        }

        public Builder suppressShippingAddress(boolean suppressShippingAddress) {
            return this;
        }

        public Builder suppress3ds(boolean suppress3ds) {
            return this;
        }

        public CheckoutRequest build() {
            return new CheckoutRequest();
        }
    }
}
