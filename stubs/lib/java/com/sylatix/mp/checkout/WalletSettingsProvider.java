// Stand-in for the Masterpass merchant checkout SDK's WalletSettingsProvider, absent from the tree: hands out the wallet settings of a context's application.
package com.sylatix.mp.checkout;

import android.content.Context;

final class WalletSettingsProvider {
    static WalletSettings getSettings(Context context) {
        return new WalletSettings(context);
    }
}
