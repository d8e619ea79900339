// Stand-in for the Masterpass checkout SDK's ViewUtils, absent from the tree.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ViewUtils {
    private ViewUtils() {
    }

    static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
