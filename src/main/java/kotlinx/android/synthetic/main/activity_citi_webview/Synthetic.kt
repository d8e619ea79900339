// Synthetic view accessors for layout activity_citi_webview, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.activity_citi_webview

import com.aldedex.speedpassplus.R

/**
 * Each read walks the activity's view tree again and nothing is cached, so code that touches the
 * toolbar many times should keep it in a local. Before setContentView, or when the shown layout
 * lacks R.id.toolbar, the lookup yields null and the cast to this non-null type throws instead of
 * returning null.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * Fragment.view is null until onCreateView has returned and again after onDestroyView. The safe
 * call then passes null into the cast, which throws, so this can be read only while the fragment's
 * view exists.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view?.findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val android.app.Activity.webviewToolbarLayout: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.webviewToolbarLayout) as com.google.android.material.appbar.AppBarLayout

val androidx.fragment.app.Fragment.webviewToolbarLayout: com.google.android.material.appbar.AppBarLayout
    get() = view?.findViewById<android.view.View>(R.id.webviewToolbarLayout) as com.google.android.material.appbar.AppBarLayout

val android.app.Dialog.webviewToolbarLayout: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.webviewToolbarLayout) as com.google.android.material.appbar.AppBarLayout

val android.app.Activity.closeWebView: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.closeWebView) as android.widget.ImageView

val androidx.fragment.app.Fragment.closeWebView: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.closeWebView) as android.widget.ImageView

val android.app.Dialog.closeWebView: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.closeWebView) as android.widget.ImageView

/**
 * The cast checks the runtime class. A WebView subclass under this id passes, while any other view
 * class carrying the id throws ClassCastException on first read.
 */
val android.app.Activity.citiWebView: android.webkit.WebView
    get() = findViewById<android.view.View>(R.id.citiWebView) as android.webkit.WebView

val androidx.fragment.app.Fragment.citiWebView: android.webkit.WebView
    get() = view?.findViewById<android.view.View>(R.id.citiWebView) as android.webkit.WebView

val android.app.Dialog.citiWebView: android.webkit.WebView
    get() = findViewById<android.view.View>(R.id.citiWebView) as android.webkit.WebView

