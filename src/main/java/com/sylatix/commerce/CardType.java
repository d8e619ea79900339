package com.sylatix.commerce;

/**
 * Card networks a merchant accepts at checkout. The code is the name the checkout page takes in
 * its allowed-card-types parameter.
 */
public enum CardType {
    MASTER("master"),
    VISA("visa"),
    AMEX("amex"),
    DISCOVER("discover");

    private final String code;

    CardType(String code) {
        this.code = code;
    }

    /**
     * @return the network name sent to the checkout page
     */
    public String getCode() {
        return code;
    }
}
