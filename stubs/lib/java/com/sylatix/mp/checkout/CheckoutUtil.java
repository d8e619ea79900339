// Stand-in for the Masterpass merchant checkout SDK's CheckoutUtil, absent from the tree: reads a checkout interrupt (change wallet, cancel, the wallet's error) from the selector's arguments.
package com.sylatix.mp.checkout;

import android.os.Bundle;

final class CheckoutUtil {
    static CheckoutInterrupt getCheckoutInterrupt(Bundle args) {
        WalletCheckoutError error = args.containsKey("errorMessage")
                ? new WalletCheckoutError(args.getInt("errorCode"), args.getString("errorMessage"))
                : null;
        return new CheckoutInterrupt(args.getBoolean("changeWallet"), args.getBoolean("cancelCheckout"), error);
    }
}
