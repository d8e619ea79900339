// Stand-in for the Masterpass merchant checkout SDK's wallet settings store (CheckoutManager.walletSettingsStore), absent from the tree: the wallet settings and the "remember my wallet" toggle kept in them.
package com.sylatix.mp.checkout;

final class WalletSettingsStore {
    /** The settings of the application the merchant config hands the SDK at the time of use. */
    final WalletSettings preferences = new WalletSettings(null);

    void setRememberWalletToggle(boolean remember) {
        preferences.write(WalletSettings.REMEMBER_WALLET_TOGGLE, String.valueOf(remember));
    }
}
