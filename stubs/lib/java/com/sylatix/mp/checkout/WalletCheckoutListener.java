// Stand-in for the Masterpass merchant checkout SDK's WalletCheckoutListener, absent from the tree: hears how the checkout with the wallet picked in WalletAdapter2 ended.
package com.sylatix.mp.checkout;

interface WalletCheckoutListener {
    void onWalletCheckoutSuccess();

    /** errorMessage is a format string that receives the wallet's app name. */
    void onWalletCheckoutError(String errorMessage, int walletIndex);
}
