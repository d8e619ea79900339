// Stand-in for the Masterpass merchant checkout SDK's WalletSettings, absent from the tree: the SDK's wallet settings, kept in the application's SharedPreferences.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.content.SharedPreferences;

final class WalletSettings {
    static final String REMEMBER_WALLET_TOGGLE = "REMEMBER_WALLET_TOGGLE";

    private final Context context;

    /** context: whose application's settings these are; null for the context the merchant config hands the SDK when they are used. */
    WalletSettings(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        final Context app = context != null ? context : ResourceStrings.context();
        return app.getApplicationContext().getSharedPreferences("com.sylatix.mp.checkout.wallet_settings", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when none was written. */
    String read(String key) {
        return preferences().getString(key, null);
    }

    void write(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
