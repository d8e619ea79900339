/*
 * Binds a pump list item whose FrameLayout root must contain a pumpTextView. bind checks that one
 * child and stores only the root, and inflate builds the item without a parent before binding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPumpItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutPumpItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static LayoutPumpItemBinding bind(View view) {
        // With a single required view there is no running id, so both the check and the error
        // message use R.id.pumpTextView directly.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.pumpTextView)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pumpTextView)));
        }
        return new LayoutPumpItemBinding((FrameLayout) view);
    }

    public static LayoutPumpItemBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.layout_pump_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
