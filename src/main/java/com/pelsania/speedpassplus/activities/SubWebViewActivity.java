/*
 * Shows one web page, named by the launching intent's "url" extra, in an embedded WebView over a
 * background bitmap. The first page loads inside the WebView, and once any page has finished
 * loading, each later navigation is handed to an outside app through an ACTION_VIEW intent. The
 * page can close the screen itself through the chrome client's window-close callback, and the back
 * button finishes it too. Any exception during setup is only logged, so the screen stays open even
 * if the page never loads.
 */
package com.pelsania.speedpassplus.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;

public class SubWebViewActivity extends AppCompatActivity {

    Button mBack;
    String mURL;
    private RelativeLayout mBackgroundLayout;

    /**
     * When the page's script closes its window, the activity finishes with no exit animation,
     * because the zero transition is applied straight after finish().
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onCloseWindow(WebView window) {
            LogUtility.debug("Trying to close window");
            finish();
            overridePendingTransition(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subwebview);
        try {

            mBackgroundLayout = findViewById(R.id.background_layout);
            Bitmap bitmap = Utilities.getBackgroundBitmapImage(this,R.drawable.background);
            BitmapDrawable newDrawable = new BitmapDrawable(getResources(), bitmap);
            mBackgroundLayout.setBackground(newDrawable);

            Bundle bundle = getIntent().getExtras();
            final ProgressBar loadingProgresBar = findViewById(R.id.loadingProgressBar);

            mBack = findViewById(R.id.back_button);
            Typeface button_font_type = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
            mBack.setTypeface(button_font_type);

            // Without a non-null "url" extra no client is attached and nothing loads, but the menu
            // dialog is still dismissed below.
            if(bundle != null && bundle.getString("url") != null) {
                mURL = bundle.getString("url");
                final WebView mWebView = findViewById(R.id.webview);
                mWebView.setWebViewClient(new WebViewClient() {
                    // Starts false and becomes true on the first onPageFinished; nothing sets it
                    // back, so it splits the screen's life into before and after the first
                    // finished load.
                    private boolean isLoaded = false;

                    // After the first page has loaded, further navigation opens in an external app
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                        // Example: a redirect that happens before the first page finishes returns
                        // false and stays in the WebView, while a link tapped afterwards starts an
                        // outside app and returns true, so the WebView does not navigate at all.
                        if (isLoaded) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // If no app can handle the link it is only logged, and the WebView
                                // still does not navigate because true is returned.
                                LogUtility.debug("No app to open " + newUrl);
                            }
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        isLoaded = true;
                        loadingProgresBar.setVisibility(View.GONE);
                    }

                });

                mWebView.setWebChromeClient(mWebChromeClient);
                mWebView.setVisibility(View.VISIBLE);
                // Scripts run in the page, while content-provider and local file URLs are refused.
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setAllowContentAccess(false);
                mWebView.getSettings().setAllowFileAccess(false);

                mWebView.loadUrl(mURL);
            }
            MenuDialog.dismissMenuDialog();
        } catch (Exception e) {
            LogUtility.debug("Error at Sub Web View " + e);
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the background layout once the activity is gone.
        mBackgroundLayout = null;
    }
}
