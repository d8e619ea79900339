// Stand-in for the Masterpass checkout SDK's BackStackActivity, absent from the tree: a checkout activity that can clear its screens' back stack.
package com.sylatix.mp.checkout;

interface BackStackActivity {
    void clearBackStack();
}
