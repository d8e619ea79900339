package com.sylatix.commerce;

import java.util.Set;

/**
 * The cryptogram formats a merchant asks of one card network.
 */
public interface CryptoOptions {

    /**
     * @return the network these formats apply to
     */
    CardType getCardType();

    /**
     * @return the names of the requested formats, as the checkout page takes them
     */
    Set<String> getFormats();
}
