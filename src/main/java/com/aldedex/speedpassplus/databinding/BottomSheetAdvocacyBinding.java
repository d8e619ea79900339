package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c4.c_2;

import com.aldedex.speedpassplus.R;

import q2.a_2;

/**
 * Exposes only the root CoordinatorLayout; the close image must exist for bind to succeed.
 */
public final class BottomSheetAdvocacyBinding implements a_2 {
    public final CoordinatorLayout root;

    public BottomSheetAdvocacyBinding(CoordinatorLayout root) {
        this.root = root;
    }

    public static BottomSheetAdvocacyBinding bind(View rootView) {
        // A missing close image fails with its resource name instead of yielding a binding.
        if (c_2.s(rootView, R.id.closeWindowImage) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.closeWindowImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BottomSheetAdvocacyBinding((CoordinatorLayout) rootView);
        }
    }

    public static BottomSheetAdvocacyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_advocacy, null, false);
        return bind(view);
    }

    @Override
    public final View b() {
        return this.root;
    }
}
