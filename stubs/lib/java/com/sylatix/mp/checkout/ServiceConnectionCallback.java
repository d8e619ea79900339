// Stand-in for the Masterpass merchant SDK's ServiceConnectionCallback, absent from the tree: hears the Custom Tabs service
// connection.
package com.sylatix.mp.checkout;

import androidx.browser.customtabs.CustomTabsClient;

interface ServiceConnectionCallback {

    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
