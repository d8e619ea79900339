/*
 * Gives typed access to the bottom_sheet_em_premium_status layout. bind looks up the action
 * button, two descriptions, image, title, orTextView, two separators and top line in that order,
 * and stores all of them except orTextView, which is only checked for presence. Each lookup is
 * nested in the previous success, so the first missing child ends the chain and the exception
 * names it. inflateWithParent inflates against an optional parent without attaching, and inflate
 * is that call with no parent.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetEmPremiumStatusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button actionButton;
    public final TextView description1;
    public final TextView description2;
    public final ImageView image;
    public final View separatorLeft;
    public final View separatorRight;
    public final TextView title;
    public final View topLine;

    /**
     * Parameter order differs from the field order: title comes before the two separators, so
     * positional callers must follow this signature.
     */
    public BottomSheetEmPremiumStatusBinding(ConstraintLayout root, Button actionButton, TextView description1, TextView description2, ImageView image, TextView title, View separatorLeft, View separatorRight, View topLine) {
        this.root = root;
        this.actionButton = actionButton;
        this.description1 = description1;
        this.description2 = description2;
        this.image = image;
        this.title = title;
        this.separatorLeft = separatorLeft;
        this.separatorRight = separatorRight;
        this.topLine = topLine;
    }

    public static BottomSheetEmPremiumStatusBinding inflateWithParent(LayoutInflater inflater,
                                                                      ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the root's layout parameters be
        // generated for the parent's type while the view stays unattached; the caller must add it.
        View view = inflater.inflate(R.layout.bottom_sheet_em_premium_status, parent, false);
        return bind(view);
    }

    public static BottomSheetEmPremiumStatusBinding bind(View rootView) {
        // Example: if bsImage is missing, the button and both descriptions pass, id holds
        // R.id.bsImage when the image lookup returns null, and title through top_line are never
        // looked up.
        int id = R.id.bsActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);

        if (actionButton != null) {
            id = R.id.bsDescription1;
            TextView description1 = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (description1 != null) {
                id = R.id.bsDescription2;
                TextView description2 = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (description2 != null) {
                    id = R.id.bsImage;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);

                    if (image != null) {
                        id = R.id.bsTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);

                        if (title != null) {
                            id = R.id.orTextView;
                            // The cast makes a child with this id that is not a TextView fail with
                            // ClassCastException; the reference is dropped once the check passes.
                            TextView orTextView = (TextView) ViewBindings.findChildViewById(rootView, id);

                            if (orTextView != null) {
                                id = R.id.separatorLeft;
                                View separatorLeft = ViewBindings.findChildViewById(rootView, id);

                                if (separatorLeft != null) {
                                    id = R.id.separatorRight;
                                    View separatorRight = ViewBindings.findChildViewById(rootView, id);

                                    if (separatorRight != null) {
                                        id = R.id.top_line;
                                        View topLine = ViewBindings.findChildViewById(rootView, id);

                                        if (topLine != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast assumes the layout root is a ConstraintLayout.
                                            return new BottomSheetEmPremiumStatusBinding((ConstraintLayout) rootView, actionButton, description1, description2, image, title, separatorLeft, separatorRight, topLine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomSheetEmPremiumStatusBinding inflate(LayoutInflater inflater) {
        // With a null parent, no parent-based layout parameters are generated for the root.
        return inflateWithParent(inflater, null);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
