// Stand-in for play-services-wallet (not served; needs the Play services app): marks results that AutoResolveHelper can deliver.
package com.google.android.gms.wallet;

import android.content.Intent;

public interface AutoResolvableResult {
    /** Writes this result into the Intent delivered to onActivityResult. */
    void putIntoIntent(Intent data);
}
