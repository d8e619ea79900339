/*
 * Value object whose two fields are set by the public constructor and returned by getters. The
 * list is stored as passed, not copied, and the private no-argument constructor leaves both fields
 * null.
 */
package com.sylatix.mp.checkout;

import java.util.List;

/**
 * Tokenised-checkout settings of a request: the merchant's unpredictable number and the
 * cryptogram formats it accepts.
 */
public class Tokenization {

    @SerializedName(name = "unpredictableNumber")
    private String unpredictableNumber;

    /**
     * Marked not required, so this key may be absent.
     */
    @Element(required = false)
    @SerializedName(name = "cryptoOptions")
    private List<String> cryptoOptions;

    private Tokenization() {
    }

    public Tokenization(String unpredictableNumber, List<String> cryptoOptions) {
        this.unpredictableNumber = unpredictableNumber;
        this.cryptoOptions = cryptoOptions;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public List<String> getCryptoOptions() {
        return cryptoOptions;
    }
}
