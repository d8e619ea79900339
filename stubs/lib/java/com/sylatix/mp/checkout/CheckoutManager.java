// Stand-in for the Masterpass merchant SDK's CheckoutManager, absent from the tree: the wallet checkout is not rebuilt, so a
// started checkout answers (on the main thread) that the wallet is not reachable (MasterpassError 110), so no checkout is
// ever in progress to complete or cancel.
package com.sylatix.mp.checkout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class CheckoutManager {

    private static CheckoutManager instance;

    /** The merchant app's callback, set by the merchant app. */
    public MerchantCallback merchantCallback;
    public final CheckoutSession session = new CheckoutSession();
    /** The wallet settings of the merchant's application. */
    final WalletSettingsStore walletSettingsStore = new WalletSettingsStore();

    private CheckoutManager() {
    }

    public static CheckoutManager getInstance() {
        if (instance == null) {
            instance = new CheckoutManager();
        }
        return instance;
    }

    /** The error goes to the given callback, or to the merchant's when none is given. */
    public void startWalletCheckout(String checkoutType, final CheckoutCallback callback, Bundle extras) {
        final MasterpassError error = new MasterpassError(CheckoutRemoteSource.WALLET_NOT_REACHABLE, CheckoutRemoteSource.WALLET_NOT_REACHABLE_MESSAGE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCheckoutError(error);
                } else if (merchantCallback != null) {
                    merchantCallback.onCheckoutError(error);
                }
            }
        });
    }

    // startWalletCheckout never starts a wallet checkout here, so there is none to complete or cancel.
    public void completeCheckout(Bundle checkoutData) {
    }

    public void cancelCheckout(Bundle data) {
    }
}
