package com.sylatix.commerce;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Merchant settings given to {@link CommerceWebSdk#initialize}: the checkout page's language, the
 * merchant's checkout id, the address of the checkout page and the card networks it may offer.
 */
public class CommerceConfig {

    private final Locale locale;
    private final String checkoutId;
    private final String checkoutUrl;
    private final Set<CardType> allowedCardTypes;

    public CommerceConfig(Locale locale, String checkoutId, String checkoutUrl, Set<CardType> allowedCardTypes) {
        if (locale == null) {
            throw new IllegalArgumentException("locale is required");
        }
        if (checkoutId == null || checkoutId.isEmpty()) {
            throw new IllegalArgumentException("checkoutId is required");
        }
        if (checkoutUrl == null || checkoutUrl.isEmpty()) {
            throw new IllegalArgumentException("checkoutUrl is required");
        }
        if (allowedCardTypes == null || allowedCardTypes.isEmpty()) {
            throw new IllegalArgumentException("At least one card type is required");
        }
        this.locale = locale;
        this.checkoutId = checkoutId;
        this.checkoutUrl = checkoutUrl;
        this.allowedCardTypes = Collections.unmodifiableSet(new LinkedHashSet<>(allowedCardTypes));
    }

    public Locale getLocale() {
        return locale;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public Set<CardType> getAllowedCardTypes() {
        return allowedCardTypes;
    }
}
