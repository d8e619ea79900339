package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c4.c_2;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import q2.a_2;

/**
 * Keeps only the root; the button, message and title are required in the layout but not exposed.
 */
public final class BottomSheetAddingEmBinding implements a_2 {
    public final LinearLayout root;

    public BottomSheetAddingEmBinding(LinearLayout root) {
        this.root = root;
    }

    public static BottomSheetAddingEmBinding bind(View rootView) {
        int id = R.id.bsButton;
        MaterialButton button = (MaterialButton) c_2.s(rootView, id);

        if (button != null) {
            id = R.id.bsMessage;
            TextView message = (TextView) c_2.s(rootView, id);

            if (message != null) {
                id = R.id.bsTitle;
                TextView title = (TextView) c_2.s(rootView, id);

                if (title != null) {
                    return new BottomSheetAddingEmBinding((LinearLayout) rootView);
                }
            }
        }

        // id names the first lookup that came back null, since it is reassigned just before each
        // check.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomSheetAddingEmBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so layout parameters of the root are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.bottom_sheet_adding_em, null, false);
        return bind(view);
    }

    @Override
    public final View b() {
        return this.root;
    }
}
