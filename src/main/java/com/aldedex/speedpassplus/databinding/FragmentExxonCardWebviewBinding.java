package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import c4.c_2;

import com.aldedex.speedpassplus.R;

import q2.a_2;

/**
 * Binding for the card web view screen; the toolbar, progress bar and web view are all required.
 */
public final class FragmentExxonCardWebviewBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public FragmentExxonCardWebviewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static FragmentExxonCardWebviewBinding bind(View view) {
        int i = R.id.includeToolbar;
        View toolbarView = c_2.s(view, R.id.includeToolbar);
        if (toolbarView != null) {
            // Binding the included toolbar throws if its own views are missing; the result is not
            // kept.
            IncludeWebviewToolbarBinding.bind(toolbarView);
            if (((ProgressBar) c_2.s(view, R.id.loadingView)) != null) {
                WebView webView = (WebView) c_2.s(view, R.id.smart_card_webview);
                if (webView != null) {
                    return new FragmentExxonCardWebviewBinding((ConstraintLayout) view, webView);
                }
                i = R.id.smart_card_webview;
            } else {
                i = R.id.loadingView;
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentExxonCardWebviewBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_exxon_card_webview, null, false));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
