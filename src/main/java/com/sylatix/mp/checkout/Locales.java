/*
 * One entry that pairs a locale string with its rememberWallet flag, read only through
 * package-private getters.
 */
package com.sylatix.mp.checkout;

/**
 * Settings of one locale (in Locale.toString form, e.g. en_US) in {@link Settings}.
 */
class Locales {

    @SerializedName(name = "locale")
    private String locale;

    @SerializedName(name = "rememberWallet")
    private boolean rememberWallet;

    String getLocale() {
        return locale;
    }

    boolean isRememberWallet() {
        return rememberWallet;
    }
}
