// Stand-in for the Masterpass merchant SDK's CustomTabServiceConnection, absent from the tree: passes the Custom Tabs
// service connection on to its callback.
package com.sylatix.mp.checkout;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

final class CustomTabServiceConnection extends CustomTabsServiceConnection {

    private final ServiceConnectionCallback callback;

    CustomTabServiceConnection(ServiceConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        callback.onServiceConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        callback.onServiceDisconnected();
    }
}
