/*
 * Gives typed access to the views of the activity_webview layout. bind looks up the WebView and
 * the toolbar child by id, wraps the toolbar in its own IncludeWebviewToolbarBinding, and returns
 * a binding whose getRoot is the ConstraintLayout root. inflate builds the layout and hands it to
 * bind, and a missing child makes bind throw a NullPointerException naming its id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;
    public final IncludeWebviewToolbarBinding toolbar;

    public ActivityWebviewBinding(ConstraintLayout root, WebView webView, IncludeWebviewToolbarBinding toolbar) {
        this.root = root;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    public static ActivityWebviewBinding bind(View rootView) {
        int id = R.id.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);

        if (webView != null) {
            // id is reassigned before the toolbar lookup, so when the WebView is found but the
            // toolbar is not, the exception names webViewToolbar.
            id = R.id.webViewToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);

            if (toolbar != null) {
                IncludeWebviewToolbarBinding toolbarBinding = IncludeWebviewToolbarBinding.bind(toolbar);
                // The cast assumes the layout root is a ConstraintLayout; any other root type
                // raises ClassCastException.
                return new ActivityWebviewBinding((ConstraintLayout) rootView, webView, toolbarBinding);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the detached root, so the caller must add
        // getRoot() to a view hierarchy itself.
        View view = inflater.inflate(R.layout.activity_webview, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
