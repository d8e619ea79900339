/*
 * Wraps the bottom_sheet_email_options layout and exposes its FrameLayout root, cancel text and
 * options container. bind checks cancel and then optionsLayout and throws a NullPointerException
 * naming the first one absent, and inflate builds the layout unattached before binding it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetEmailOptionsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView cancel;
    /**
     * Typed as LinearLayout, so callers can add child views to it directly.
     */
    public final LinearLayout optionsLayout;

    public BottomSheetEmailOptionsBinding(FrameLayout rootView, TextView cancel, LinearLayout optionsLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.optionsLayout = optionsLayout;
    }

    public static BottomSheetEmailOptionsBinding bind(View view) {
        // id tracks the current lookup so the message names whichever view was missing.
        int id = R.id.cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (textView != null) {
            id = R.id.optionsLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionsLayout);
            if (linearLayout != null) {
                // The cast assumes the layout root is a FrameLayout.
                return new BottomSheetEmailOptionsBinding((FrameLayout) view, textView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetEmailOptionsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns a detached root the caller must attach.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_email_options, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
