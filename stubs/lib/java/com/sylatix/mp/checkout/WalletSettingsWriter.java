// Stand-in for the Masterpass merchant checkout SDK's WalletSettingsWriter, absent from the tree: writes the "remember my wallet" toggle into the wallet settings.
package com.sylatix.mp.checkout;

final class WalletSettingsWriter {
    private final WalletSettings settings;

    WalletSettingsWriter(WalletSettings settings) {
        this.settings = settings;
    }

    void writeRememberToggle(boolean remember) {
        settings.write(WalletSettings.REMEMBER_WALLET_TOGGLE, String.valueOf(remember));
    }
}
