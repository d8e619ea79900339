package com.sylatix.mp.checkout;

/**
 * Represents a checkout interrupt.
 */
class CheckoutInterrupt {
    /**
     * Stored exactly as given, with no checks. Any combination of flags and a null error are
     * accepted.
     */
    final boolean isChangeWalletSelected;
    final boolean isCheckoutCanceled;
    final WalletCheckoutError walletCheckoutError;

    /**
     * Constructs an checkout interrupt.
     *
     * @param isChangeWalletSelected is change wallet selected.
     * @param isCheckoutCanceled     is checkout cancelled.
     * @param walletCheckoutError    the wallet checkout error that caused to
     *                               the interrupt.
     */
    CheckoutInterrupt(boolean isChangeWalletSelected, boolean isCheckoutCanceled, WalletCheckoutError walletCheckoutError) {

        this.isChangeWalletSelected = isChangeWalletSelected;
        this.isCheckoutCanceled = isCheckoutCanceled;
        this.walletCheckoutError = walletCheckoutError;
    }
}
