// Stand-in for the Masterpass checkout SDK's SecureWebViewClient, absent from the tree: keeps the legal-document pages in the screen's web view.
package com.sylatix.mp.checkout;

import android.webkit.WebViewClient;

class SecureWebViewClient extends WebViewClient {
}
