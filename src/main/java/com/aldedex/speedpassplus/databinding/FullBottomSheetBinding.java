/*
 * Wraps the full bottom-sheet layout. bind checks eleven required children in a fixed order and
 * keeps none of them, only the root ConstraintLayout. Any missing child ends the chain with a
 * NullPointerException naming its ID. inflate creates the layout detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FullBottomSheetBinding implements ViewBinding {
    /**
     * The only view kept. Buttons and text must be looked up through this root.
     */
    public final ConstraintLayout rootView;

    public FullBottomSheetBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FullBottomSheetBinding bind(View view) {
        // Each lookup updates id first. The exception then names the first missing child in this
        // order.
        int id = R.id.bsBottomText;
        // Example: if bsImage is absent, the first two checks pass, id becomes R.id.bsImage, and
        // the thrown message names that resource.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.bsBottomText)) != null) {
            id = R.id.bsDescription;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.bsDescription)) != null) {
                id = R.id.bsImage;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.bsImage)) != null) {
                    id = R.id.bsMessage;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.bsMessage)) != null) {
                        id = R.id.bsPrimaryButton;
                        // All three buttons must be MaterialButton instances. A different view
                        // type under these IDs fails the cast.
                        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.bsPrimaryButton)) != null) {
                            id = R.id.bsSecondaryV1Button;
                            if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.bsSecondaryV1Button)) != null) {
                                id = R.id.bsSecondaryV2Button;
                                if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.bsSecondaryV2Button)) != null) {
                                    id = R.id.bsTitle;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.bsTitle)) != null) {
                                        id = R.id.constraintLayout2;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2)) != null) {
                                            id = R.id.linearLayout2;
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2)) != null) {
                                                id = R.id.linearLayout3;
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout3)) != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // root must be a ConstraintLayout for this cast.
                                                    return new FullBottomSheetBinding((ConstraintLayout) view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. id then holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FullBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and without attaching, so the caller must place the root in a
        // container.
        return bind(layoutInflater.inflate(R.layout.full_bottom_sheet, (ViewGroup) null, false));
    }

    @Override // binding.RootViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
