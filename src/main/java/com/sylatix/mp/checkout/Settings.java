package com.sylatix.mp.checkout;

import java.util.List;
import java.util.Locale;

/**
 * Checkout Core settings
 */
class Settings {
    /**
     * Default settings
     */
    @SerializedName(name = "defaults")
    private Defaults defaults;

    /**
     * Locale settings
     */
    @SerializedName(name = "locales")
    private List<Locales> locales;

    /**
     * Defaults to false when the settings payload omits this field.
     */
    @SerializedName(name = "isInitializePairingRequired")
    private boolean isInitializePairingRequired = false;

    /**
     * @return default settings
     */
    Defaults getDefaults() {
        return defaults;
    }

    /**
     * @return Locale settings
     */
    List<Locales> getLocales() {
        return locales;
    }

    /**
     * @return wallet remember setting (locale if available or default)
     * @param locale locale to load the setting for
     */
    boolean isWalletRemembered(Locale locale) {
        // Uses the default value unless a locale entry matches exactly; the first match wins.
        // defaults and locales must not be null.
        boolean wallerRemember = defaults.isRememberWallet();

        for (Locales l: locales) {
            // Compares against Locale.toString, so entries must use its form, e.g. "en_US" and not
            // "en-US".
            if (locale.toString().equals(l.getLocale())) {
                wallerRemember = l.isRememberWallet();
                break;
            }
        }

        return wallerRemember;
    }

    /**
     * @param defaults Default settings object
     */
    void setDefaults(Defaults defaults) {
        this.defaults = defaults;
    }

    /**
     * @param locales Locale settings object
     */
    void setLocales(List<Locales> locales) {
        this.locales = locales;
    }

    boolean isInitializePairingRequired() {
        return isInitializePairingRequired;
    }

    void setInitializePairingRequired(boolean isInitializePairingRequired) {
        this.isInitializePairingRequired = isInitializePairingRequired;
    }
}
