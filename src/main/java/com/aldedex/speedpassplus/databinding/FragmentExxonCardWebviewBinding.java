/*
 * Checks that the card web view layout has its included toolbar, a progress bar and a WebView,
 * then keeps the root ConstraintLayout and the WebView. bind throws a NullPointerException naming
 * the first missing view, and inflate builds the layout and calls bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentExxonCardWebviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public FragmentExxonCardWebviewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static FragmentExxonCardWebviewBinding bind(View view) {
        // Starts at the toolbar id, so a missing toolbar is the view named in the exception.
        int id = R.id.includeToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
        if (toolbarView != null) {
            // The toolbar binding is created but not kept; from this layout only webView and the
            // root are stored.
            IncludeWebviewToolbarBinding.bind(toolbarView);
            // The progress bar must exist but is not kept.
            if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingView)) != null) {
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.smart_card_webview);
                if (webView != null) {
                    return new FragmentExxonCardWebviewBinding((ConstraintLayout) view, webView);
                }
                id = R.id.smart_card_webview;
            } else {
                id = R.id.loadingView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentExxonCardWebviewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to its
        // container.
        return bind(layoutInflater.inflate(R.layout.fragment_exxon_card_webview, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
