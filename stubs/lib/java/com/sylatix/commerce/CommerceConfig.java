// Stand-in for the card network's web checkout library (com.sylatix.commerce, served by no registry): the merchant settings given to CommerceWebSdk.initialize; nothing reads them back.
package com.sylatix.commerce;

import java.util.Locale;
import java.util.Set;

public class CommerceConfig {

    public CommerceConfig(Locale locale, String checkoutId, String checkoutUrl, Set<CardType> allowedCardTypes) {
    }
}
