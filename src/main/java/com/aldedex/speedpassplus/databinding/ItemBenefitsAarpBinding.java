/*
 * Binds a benefits item layout. bind confirms that an image view contentImage and a text view
 * contentTextView exist under the root, in that order, then wraps the ConstraintLayout root alone.
 * A missing child raises NullPointerException with its resource name. inflate creates the layout
 * detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitsAarpBinding implements ViewBinding {
    public final ConstraintLayout root;

    public static ItemBenefitsAarpBinding bind(View view) {
        // Children are checked but not stored, so callers find them through root.
        int id = R.id.contentImage;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.contentImage) != null) {
            id = R.id.contentTextView;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.contentTextView) != null) {
                // The root cast happens only after both checks pass.
                return new ItemBenefitsAarpBinding((ConstraintLayout) view);
            }
        }

        // id still holds contentImage if the first check failed; otherwise it holds
        // contentTextView.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBenefitsAarpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_benefits_aarp, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public ItemBenefitsAarpBinding(ConstraintLayout root) {
        this.root = root;
    }
}
