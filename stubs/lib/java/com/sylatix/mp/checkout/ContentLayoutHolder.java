// Stand-in for the Masterpass checkout SDK's ContentLayoutHolder, absent from the tree: the SDK locked its own checkout layout while the 3DS page
// showed; the screens here are hosted by the merchant app's activity, whose layout is left as it is.
package com.sylatix.mp.checkout;

import android.app.Activity;

final class ContentLayoutHolder {
    ContentLayoutHolder(Activity activity) {
    }

    static void lockLayout(boolean lock, Activity activity) {
    }
}
