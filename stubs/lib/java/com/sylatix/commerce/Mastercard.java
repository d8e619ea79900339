// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the cryptogram formats asked for Mastercard cards.
package com.sylatix.commerce;

import java.util.Set;

public class Mastercard implements CryptoOptions {

    public enum MastercardFormat {
        ICC,
        UCAF
    }

    public Mastercard(Set<MastercardFormat> formats) {
    }
}
