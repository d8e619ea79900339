/*
 * Shows the single web page named by the "url" extra in a WebView, with a loading bar and a gray
 * cover over it while it loads. The WebView client hides both once the page finishes, and it logs
 * and cancels the load on not-yet-valid, expired, host-mismatch or untrusted certificates. The
 * shared chrome client closes the screen without animation when the page closes its window, and
 * closeWindowAction closes it from the layout.
 */
package com.pelsania.speedpassplus.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.widgets.MenuDialog;

public class WebviewActivity extends SppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        final ProgressBar loadingProgresBar = findViewById(R.id.loadingProgressBar);
        final View bgGrayView = findViewById(R.id.bgGray);

        Bundle extras = getIntent().getExtras();
        // Without extras or a url nothing is loaded, and the loading bar and gray cover stay as
        // the layout defines them; the menu dialog is dismissed either way.
        if (extras != null) {
            if (extras.getString("url") != null) {

                String url = extras.getString("url");

                WebView webview = ((WebView) findViewById(R.id.webview));
                // Content-provider and file URLs are blocked for this view, while JavaScript is
                // enabled further down.
                webview.getSettings().setAllowContentAccess(false);
                webview.getSettings().setAllowFileAccess(false);

                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_NOTYETVALID:
                                LogUtility.debug("The certificate is not yet valid.");
                                handler.cancel();
                                break;

                            case SslError.SSL_EXPIRED:
                                LogUtility.debug("SslError : The certificate has expired.");
                                handler.cancel();
                                break;

                            case SslError.SSL_IDMISMATCH:
                                LogUtility.debug("The certificate Hostname mismatch.");
                                handler.cancel();
                                break;

                            case SslError.SSL_UNTRUSTED:
                                LogUtility.debug("SslError : The certificate authority is not trusted.");
                                handler.cancel();
                                break;
                            default:
                                break;
                        }
                    }

                    // Has the same signature as WebViewClient.onPageFinished, so it overrides it
                    // even without the annotation.
                    public void onPageFinished(WebView view, String url) {
                        loadingProgresBar.setVisibility(View.GONE);
                        bgGrayView.setVisibility(View.GONE);
                    }
                });
                webview.setWebChromeClient(mWebChromeClient);
                webview.setVisibility(View.VISIBLE);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.loadUrl(url);
            }
        }

        MenuDialog.dismissMenuDialog();
    }

    /**
     * Created along with the activity instance, so it already exists when onCreate attaches it.
     * onCloseWindow fires when page script closes its window.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onCloseWindow(WebView window) {
            LogUtility.debug("Trying to close window");
            finish();
            overridePendingTransition(0, 0);
        }
    };

    public void closeWindowAction(View view) {
        finish();
    }
}
