/*
 * Gives direct access to the views of the FAQ layout: a relative-layout root, a recycler view and
 * an included secondary toolbar. Calling inflate builds the layout and passes its root to bind.
 * bind finds each required child by ID, wraps the toolbar view in its own binding and returns the
 * finished holder.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFaqBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final IncludeSecondaryToolbarBinding secondaryToolbar;
    public final RelativeLayout root;

    public ActivityFaqBinding(RelativeLayout root, RecyclerView recyclerView, IncludeSecondaryToolbarBinding secondaryToolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.secondaryToolbar = secondaryToolbar;
    }

    /**
     * Looks up the recycler view and then the toolbar among the children of view. A binding is
     * returned only if both are found, and the first missing one ends the search. The view is cast
     * to RelativeLayout, so it must be the root of this layout.
     */
    public static ActivityFaqBinding bind(View view) {
        int id = R.id.help_recyclerView;
        // id always holds the ID being looked up, so the error message names the exact view that
        // failed.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.secondary_toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                return new ActivityFaqBinding((RelativeLayout) view, recyclerView, IncludeSecondaryToolbarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityFaqBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root to a window or container itself.
        return bind(layoutInflater.inflate(R.layout.activity_faq, null, false));
    }

    @Override // RootViewBinding
    public final View getRoot() {
        return this.root;
    }
}
