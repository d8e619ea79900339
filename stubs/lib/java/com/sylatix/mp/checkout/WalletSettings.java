// Stand-in for the Masterpass merchant checkout SDK's WalletSettings, absent from the tree: the SDK's wallet settings, kept in the application's SharedPreferences.
package com.sylatix.mp.checkout;

import android.content.SharedPreferences;

final class WalletSettings {
    static final String REMEMBER_WALLET_TOGGLE = "REMEMBER_WALLET_TOGGLE";

    private final SharedPreferences preferences;

    WalletSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored value, or null when none was written. */
    String read(String key) {
        return preferences.getString(key, null);
    }

    void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
