// Stand-in for the Masterpass merchant checkout SDK's DialogListener, absent from the tree: told when the user dismisses a CheckoutErrorDialogFragment.
package com.sylatix.mp.checkout;

interface DialogListener {
    void onDialogDismiss();
}
