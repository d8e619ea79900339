// Stand-in for the Masterpass merchant checkout SDK's PaymentMethodListener, absent from the tree: hears that a wallet was picked in WalletAdapter.
package com.sylatix.mp.checkout;

interface PaymentMethodListener {
    void onPaymentMethodSelected();
}
