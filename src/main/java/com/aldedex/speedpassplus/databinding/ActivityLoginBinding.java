/*
 * Holds the views of the login layout: a linear-layout root, a frame layout used as a container,
 * and an included secondary toolbar. bind confirms both children exist and wraps the toolbar view
 * in its own binding. inflate creates the layout detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout root;
    public final IncludeSecondaryToolbarBinding secondaryToolbar;

    public ActivityLoginBinding(LinearLayout root, FrameLayout container, IncludeSecondaryToolbarBinding secondaryToolbar) {
        this.root = root;
        this.container = container;
        this.secondaryToolbar = secondaryToolbar;
    }

    /**
     * The container is looked up before the toolbar. id always names the most recent lookup, so
     * the exception reports the first view that is missing.
     */
    public static ActivityLoginBinding bind(View view) {
        int id = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.secondary_toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                // The root is cast to LinearLayout, so this class only fits the root of this
                // layout.
                return new ActivityLoginBinding((LinearLayout) view, frameLayout, IncludeSecondaryToolbarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root stays unattached until the caller adds it.
        return bind(layoutInflater.inflate(R.layout.activity_login, null, false));
    }

    @Override // RootViewBinding
    public final View getRoot() {
        return this.root;
    }
}
