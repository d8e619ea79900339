// Stand-in for the Masterpass merchant checkout SDK's CheckoutManager, absent from the tree: holds the wallet settings store of the application the SDK runs in.
package com.sylatix.mp.checkout;

final class CheckoutManager {
    private static CheckoutManager instance;

    final WalletSettingsStore walletSettingsStore;

    private CheckoutManager() {
        walletSettingsStore = new WalletSettingsStore(WalletSettingsProvider.getSettings(ResourceHelper.getInstance().context));
    }

    static CheckoutManager getInstance() {
        if (instance == null) {
            instance = new CheckoutManager();
        }
        return instance;
    }
}
