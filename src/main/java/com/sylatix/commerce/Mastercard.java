package com.sylatix.commerce;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Cryptogram formats requested for cards of the {@link CardType#MASTER} network.
 */
public class Mastercard implements CryptoOptions {

    /**
     * ICC: chip cryptogram; UCAF: universal cardholder authentication field.
     */
    public enum MastercardFormat {
        ICC,
        UCAF
    }

    private final Set<MastercardFormat> formats;

    public Mastercard(Set<MastercardFormat> formats) {
        if (formats == null || formats.isEmpty()) {
            throw new IllegalArgumentException("At least one Mastercard format is required");
        }
        this.formats = Collections.unmodifiableSet(new LinkedHashSet<>(formats));
    }

    public Set<MastercardFormat> getMastercardFormats() {
        return formats;
    }

    @Override
    public CardType getCardType() {
        return CardType.MASTER;
    }

    @Override
    public Set<String> getFormats() {
        Set<String> names = new LinkedHashSet<>();
        for (MastercardFormat format : formats) {
            names.add(format.name());
        }
        return names;
    }
}
