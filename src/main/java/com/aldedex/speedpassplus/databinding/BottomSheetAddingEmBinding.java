/*
 * Confirms that the bottom_sheet_adding_em layout holds its button, message and title children,
 * then wraps its LinearLayout root. All three lookups are existence checks only, and the binding
 * keeps nothing but the root, so callers must find those children themselves. inflate creates the
 * layout without a parent and delegates to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetAddingEmBinding implements ViewBinding {
    public final LinearLayout root;

    public BottomSheetAddingEmBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Lookups run in order button, message, title and stop at the first null, leaving id on that
     * child so the exception names it.
     */
    public static BottomSheetAddingEmBinding bind(View rootView) {
        int id = R.id.bsButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);

        if (button != null) {
            id = R.id.bsMessage;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (message != null) {
                id = R.id.bsTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (title != null) {
                    // The cast assumes the layout root is a LinearLayout.
                    return new BottomSheetAddingEmBinding((LinearLayout) rootView);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomSheetAddingEmBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_adding_em, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
