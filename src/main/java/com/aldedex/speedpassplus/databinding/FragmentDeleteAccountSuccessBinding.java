/*
 * Checks that the delete-account success layout contains its image, close button and three text
 * views, then keeps references to the root ConstraintLayout and the close button. bind either
 * returns a filled binding or throws a NullPointerException naming the first required view it
 * could not find. inflate builds the layout and passes it straight to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeleteAccountSuccessBinding implements ViewBinding {
    /**
     * The only child view kept; bind checks that the image and text views exist but does not store
     * them.
     */
    public final MaterialButton closeButton;
    public final ConstraintLayout rootView;

    public FragmentDeleteAccountSuccessBinding(ConstraintLayout rootView, MaterialButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    /**
     * The search runs under view itself, which must be a ConstraintLayout, or the cast in the
     * return throws ClassCastException.
     */
    public static FragmentDeleteAccountSuccessBinding bind(View view) {
        int id = R.id.alertAccountImageView;
        // Each required view is checked in turn; id records the first one missing so the exception
        // can name it.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.alertAccountImageView)) != null) {
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.closeButton);
            if (materialButton != null) {
                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deleteAccountConfirmationTextView)) != null) {
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deleteAccountMessage1TextView)) != null) {
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deleteAccountMessage2TextView)) != null) {
                            return new FragmentDeleteAccountSuccessBinding((ConstraintLayout) view, materialButton);
                        }
                        id = R.id.deleteAccountMessage2TextView;
                    } else {
                        id = R.id.deleteAccountMessage1TextView;
                    }
                } else {
                    id = R.id.deleteAccountConfirmationTextView;
                }
            } else {
                id = R.id.closeButton;
            }
        }
        // Reached whenever any check fails; getResourceName turns id into its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDeleteAccountSuccessBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // container.
        return bind(layoutInflater.inflate(R.layout.fragment_delete_account_success, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
