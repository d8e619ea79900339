/*
 * Binds the in-app payment history layout, whose root is a ConstraintLayout, as a view binding.
 * bind requires the full-list RecyclerView to be present but keeps only the root, so callers reach
 * the list through getRoot().
 */
package com.aldedex.speedpassplus.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentInAppHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public FragmentInAppHistoryBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static FragmentInAppHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent or attachment; the caller places the root in its container.
        View root = inflater.inflate(R.layout.fragment_in_app_history, null, false);
        return bind(root);
    }

    /**
     * When the RecyclerView lookup returns null, throws with the resource name of that id.
     * Otherwise casts the root to ConstraintLayout.
     */
    public static FragmentInAppHistoryBinding bind(View rootView) {
        int id = R.id.paymentHistoryFullListRecyclerView;
        RecyclerView paymentHistoryFullListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (paymentHistoryFullListRecyclerView != null) {
            return new FragmentInAppHistoryBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
