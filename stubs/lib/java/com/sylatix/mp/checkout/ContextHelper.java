// Stand-in for the Masterpass checkout SDK's ContextHelper, absent from the tree: wraps the merchant app's context.
package com.sylatix.mp.checkout;

import android.content.Context;

final class ContextHelper {
    final Context context;

    private ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    static ContextHelper from(Context context) {
        return new ContextHelper(context);
    }
}
