/*
 * Binds the card form of the benefits item. bind requires contentImage and contentTextView
 * children, checked in that order, and wraps the CardView root, throwing with the first missing
 * child's resource name. inflate builds the layout without a parent and calls bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitsAarpCardBinding implements ViewBinding {
    public final CardView root;

    public static ItemBenefitsAarpCardBinding bind(View view) {
        // The root is cast before the checks, so a root that is not a CardView fails with
        // ClassCastException first.
        CardView cardView = (CardView) view;
        int id = R.id.contentImage;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.contentImage) != null) {
            id = R.id.contentTextView;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.contentTextView) != null) {
                return new ItemBenefitsAarpCardBinding(cardView);
            }
        }

        // For example, an image present but no text view leaves id at contentTextView, which the
        // message names.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBenefitsAarpCardBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_benefits_aarp_card, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public ItemBenefitsAarpCardBinding(CardView root) {
        this.root = root;
    }
}
