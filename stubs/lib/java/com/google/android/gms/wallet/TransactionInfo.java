// Stand-in for play-services-wallet (not served; needs the Play services app): the price status and currency of a payment request.
package com.google.android.gms.wallet;

/**
 * Has no setTotalPrice, unlike the real builder, so no final price can be set.
 */
public final class TransactionInfo {
    int totalPriceStatus;
    String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setTotalPriceStatus(int status) {
            totalPriceStatus = status;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            currencyCode = code;
            return this;
        }

        public TransactionInfo build() {
            if (currencyCode == null || totalPriceStatus == 0) {
                throw new IllegalStateException("currency code and total price status are required");
            }
            return TransactionInfo.this;
        }
    }
}
