/*
 * Holds references to the fueling screen's views: a coordinator-layout root, a frame layout that
 * serves as a fragment container, and an included pay-fuel toolbar. The bind method checks that
 * the frame layout and the toolbar are present, then wraps the toolbar view in its own binding.
 * The inflate method creates the layout with no parent and sends its root through bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFuelingBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    public final CoordinatorLayout root;
    public final IncludeSecondaryPayfuelToolbarBinding secondaryToolbar;

    public ActivityFuelingBinding(CoordinatorLayout root, FrameLayout fragmentContainer, IncludeSecondaryPayfuelToolbarBinding secondaryToolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.secondaryToolbar = secondaryToolbar;
    }

    /**
     * Looks up the frame layout first and the toolbar second. If either lookup returns null,
     * control falls through to the single throw below. The view is cast to CoordinatorLayout, so
     * any other root type fails with a ClassCastException.
     */
    public static ActivityFuelingBinding bind(View view) {
        int id = R.id.fuelingFragment;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // id is reassigned before each lookup, so the thrown message names whichever view was
            // not found.
            id = R.id.secondary_toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                // The toolbar is passed in as its own binding object, so its inner views are
                // resolved by that class's bind.
                return new ActivityFuelingBinding((CoordinatorLayout) view, frameLayout, IncludeSecondaryPayfuelToolbarBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityFuelingBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned root is detached and the caller adds it to a
        // container.
        return bind(layoutInflater.inflate(R.layout.activity_fueling, null, false));
    }

    @Override // RootViewBinding
    public final View getRoot() {
        return this.root;
    }
}
