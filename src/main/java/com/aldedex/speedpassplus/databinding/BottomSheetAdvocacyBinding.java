/*
 * Wraps the CoordinatorLayout root of the bottom_sheet_advocacy layout after confirming it
 * contains a closeWindowImage child, which is checked but not stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetAdvocacyBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public BottomSheetAdvocacyBinding(CoordinatorLayout root) {
        this.root = root;
    }

    public static BottomSheetAdvocacyBinding bind(View rootView) {
        // The result is not cast, so a view of any type with this id passes; only a null result
        // leads to the exception naming closeWindowImage.
        if (ViewBindings.findChildViewById(rootView, R.id.closeWindowImage) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.closeWindowImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BottomSheetAdvocacyBinding((CoordinatorLayout) rootView);
        }
    }

    public static BottomSheetAdvocacyBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the returned root detached for the caller
        // to attach.
        View view = inflater.inflate(R.layout.bottom_sheet_advocacy, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
