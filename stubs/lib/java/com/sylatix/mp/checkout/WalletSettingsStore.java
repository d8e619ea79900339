// Stand-in for the Masterpass merchant checkout SDK's wallet settings store (CheckoutManager.walletSettingsStore), absent from the tree: the wallet settings and the "remember my wallet" toggle kept in them.
package com.sylatix.mp.checkout;

final class WalletSettingsStore {
    final WalletSettings preferences;

    WalletSettingsStore(WalletSettings preferences) {
        this.preferences = preferences;
    }

    void setRememberWalletToggle(boolean remember) {
        preferences.write(WalletSettings.REMEMBER_WALLET_TOGGLE, String.valueOf(remember));
    }
}
