/*
 * Activity that loads one web page under a toolbar with a close button. onCreate injects the
 * factory, binds the views, sets the optional title, configures the WebView and only then loads
 * ARG_URL. The WebViewClient toggles the progress bar on each page start and finish, and the back
 * key walks the WebView history before closing.
 */
package com.aldedex.speedpassplus.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.util.setVisible

import javax.inject.Inject

/**
 * Shows a page of the program (terms, privacy policy, learn more) inside the app. The address comes
 * in the "ARG_URL" extra; the optional "ARG_TITLE" extra replaces the toolbar title.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_TITLE = "ARG_TITLE"
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    private lateinit var webView: WebView
    private lateinit var loadingProgressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit viewModelFactory is already set if
        // the base class reads it there; reading it unset throws.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Both views are lateinit; setupWebView and onBackPressed rely on this assignment having
        // run.
        webView = findViewById(R.id.webView)
        loadingProgressBar = findViewById(R.id.loadingProgressBar)
        // The layout carries a second web view for other screens; this one is not used here.
        findViewById<View>(R.id.webview)?.setVisible(false)

        // Both lookups use ?., so a missing extra or a layout without textTitle keeps the layout's
        // own title.
        intent.getStringExtra(ARG_TITLE)?.let { findViewById<TextView>(R.id.textTitle)?.text = it }
        findViewById<View>(R.id.close)?.setOnClickListener { finish() }

        // The client is installed before loadUrl so the first page's start and finish also drive
        // the progress bar.
        setupWebView()
        // A missing address leaves the page empty rather than loading "null".
        intent.getStringExtra(ARG_URL)?.let { webView.loadUrl(it) }
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingProgressBar.setVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadingProgressBar.setVisible(false)
            }

            // Links inside the page stay in this screen.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }
    }

    // Back walks the page history first, then closes the screen.
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
