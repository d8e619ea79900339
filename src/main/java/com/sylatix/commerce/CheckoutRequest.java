package com.sylatix.commerce;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One checkout: the cart, its amount and currency, the cryptogram formats asked for and whether
 * the checkout page may skip the shipping address and 3-D Secure. Built with {@link Builder}.
 */
public class CheckoutRequest {

    private final String cartId;
    private final double amount;
    private final String currency;
    private final Set<CryptoOptions> cryptoOptions;
    private final boolean suppressShippingAddress;
    private final boolean suppress3ds;

    private CheckoutRequest(Builder builder) {
        this.cartId = builder.cartId;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.cryptoOptions = Collections.unmodifiableSet(new LinkedHashSet<>(builder.cryptoOptions));
        this.suppressShippingAddress = builder.suppressShippingAddress;
        this.suppress3ds = builder.suppress3ds;
    }

    public String getCartId() {
        return cartId;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Set<CryptoOptions> getCryptoOptions() {
        return cryptoOptions;
    }

    public boolean isSuppressShippingAddress() {
        return suppressShippingAddress;
    }

    public boolean isSuppress3ds() {
        return suppress3ds;
    }

    public static class Builder {
        private String cartId;
        private double amount;
        private String currency;
        private Set<CryptoOptions> cryptoOptions = new LinkedHashSet<>();
        private boolean suppressShippingAddress;
        private boolean suppress3ds;

        public Builder cartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder amount(double amount) {
            this.amount = amount;
            return this;
        }

        /**
         * @param currency ISO 4217 code, e.g. USD
         */
        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder cryptoOptions(Set<? extends CryptoOptions> cryptoOptions) {
            this.cryptoOptions = cryptoOptions == null ? new LinkedHashSet<>() : new LinkedHashSet<>(cryptoOptions);
            return this;
        }

        public Builder suppressShippingAddress(boolean suppressShippingAddress) {
            this.suppressShippingAddress = suppressShippingAddress;
            return this;
        }

        public Builder suppress3ds(boolean suppress3ds) {
            this.suppress3ds = suppress3ds;
            return this;
        }

        /**
         * @throws IllegalStateException when the cart id or currency is missing or the amount is not positive
         */
        public CheckoutRequest build() {
            if (cartId == null || cartId.isEmpty()) {
                throw new IllegalStateException("cartId is required");
            }
            if (currency == null || currency.length() != 3) {
                throw new IllegalStateException("currency must be a three-letter ISO 4217 code");
            }
            if (!(amount > 0)) {
                throw new IllegalStateException("amount must be greater than zero");
            }
            return new CheckoutRequest(this);
        }
    }
}
