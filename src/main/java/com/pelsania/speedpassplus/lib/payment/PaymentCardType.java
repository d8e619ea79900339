/*
 * Card kinds and brands, with a lenient lookup from a string name.
 */
package com.pelsania.speedpassplus.lib.payment;

public enum PaymentCardType {

    Credit,
    Gift,
    Checking,
    Loyalty,
    Other,
    VISA,
    MASTERCARD,
    DISCOVER,
    AMEX,
    ESSO,
    ESSO_EXTRA,
    APPLEPAY,
    SAMSUNG_PAY,
    MASTERPASS;

    /**
     * Matches constant names ignoring case, so "visa" gives VISA; null, or a name like "Samsung
     * Pay" that differs from SAMSUNG_PAY by more than case, falls back to Other.
     */
    public static PaymentCardType getPaymentCardType(String paymentCardType) {

        if(paymentCardType == null) return PaymentCardType.Other;
        for (PaymentCardType type: PaymentCardType.values()) {
            if (type.toString().equalsIgnoreCase(paymentCardType)) return type;
        }
        return PaymentCardType.Other;
    }

}
