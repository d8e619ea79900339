// Stand-in for the Masterpass merchant SDK's SecureWebViewClient, absent from the tree: a plain WebViewClient (pages load
// in the WebView; SSL errors are refused, as WebViewClient does by default).
package com.sylatix.mp.checkout;

import android.webkit.WebViewClient;

final class SecureWebViewClient extends WebViewClient {
}
