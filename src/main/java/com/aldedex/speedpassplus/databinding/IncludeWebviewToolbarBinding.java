/*
 * Binds the web-view toolbar layout. bind requires a close button, a title text and a Toolbar
 * under the AppBarLayout root, and throws naming the first one missing. The binding stores the
 * close button and title, and both appBar and toolbar point at the same root; the Toolbar child
 * itself is not kept.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeWebviewToolbarBinding implements ViewBinding {
    public final AppBarLayout appBar;

    public final ImageButton closeButton;

    public final TextView titleText;

    /**
     * Same object as appBar, not the Toolbar child.
     */
    public final AppBarLayout toolbar;

    /**
     * Checks run in the order close, textTitle, toolbar. id is advanced before each check, so a
     * failure reports that child.
     */
    public static IncludeWebviewToolbarBinding bind(View view) {
        int id = R.id.close;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.close);
        if (closeButton != null) {
            id = R.id.textTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textTitle);
            if (titleText != null) {
                id = R.id.toolbar;
                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                    // The root serves as both appBar and toolbar in the new binding.
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    return new IncludeWebviewToolbarBinding(appBarLayout, closeButton, titleText, appBarLayout);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IncludeWebviewToolbarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_webview_toolbar, null, false));
    }

    @Override
    public final View getRoot() {
        return appBar;
    }

    public IncludeWebviewToolbarBinding(AppBarLayout appBar, ImageButton closeButton, TextView titleText, AppBarLayout toolbar) {
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
