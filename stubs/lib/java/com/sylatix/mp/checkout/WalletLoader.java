// Stand-in for the Masterpass merchant checkout SDK's WalletLoader, absent from the tree: of the wallet packages the host names, those installed on the device, with their label and icon from the PackageManager.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

final class WalletLoader {
    static List<Wallet> load(Context context, List<String> packageNames) {
        List<Wallet> wallets = new ArrayList<>();
        if (packageNames == null) {
            return wallets;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                wallets.add(new Wallet(packageName, packageManager.getApplicationLabel(info).toString(),
                        packageManager.getApplicationIcon(info), false));
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not on this device: not listed
            }
        }
        return wallets;
    }

    static List<Wallet> loadWallets(Context context, List<String> packageNames) {
        return load(context, packageNames);
    }
}
