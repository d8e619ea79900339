// Stand-in for the Masterpass checkout SDK's DialogActionListener, absent from the tree: what a dialog's buttons do (nothing unless overridden).
package com.sylatix.mp.checkout;

public class DialogActionListener {
    public void onPositiveClick() {
    }

    public void onNegativeClick() {
    }
}
