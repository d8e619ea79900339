/*
 * Binds an offer details modal whose root is a FrameLayout. bind checks eight children in order,
 * from the card description, image and title through the close button, no-offer group, separator
 * and terms to the top border, and keeps three of them along with the root. inflate builds the
 * modal with no parent and passes it to bind, and the first absent child is named in a
 * NullPointerException.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class OfferCardDetailsModalBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView closeButton;
    /**
     * Held as a plain View, so a view of any type with this id satisfies bind.
     */
    public final View noOfferSeparator;
    public final View viewTopBorder;

    public OfferCardDetailsModalBinding(FrameLayout rootView, ImageView closeButton, View noOfferSeparator, View viewTopBorder) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.noOfferSeparator = noOfferSeparator;
        this.viewTopBorder = viewTopBorder;
    }

    public static OfferCardDetailsModalBinding bind(View view) {
        int id = R.id.cardOfferDescription;
        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.cardOfferImage;
            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.cardOfferTitle;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.closeButton;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.noOfferGroup;
                        // The no-offer group must be a ConstraintLayout; it is checked but not
                        // stored.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.noOfferSeparator;
                            View noOfferSeparator = ViewBindings.findChildViewById(view, id);
                            if (noOfferSeparator != null) {
                                id = R.id.noOfferTerms;
                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.viewTopBorder;
                                    View viewTopBorder = ViewBindings.findChildViewById(view, id);
                                    if (viewTopBorder != null) {
                                        // Arguments follow the constructor's order: root,
                                        // closeButton, noOfferSeparator, viewTopBorder. Swapping
                                        // the two View arguments would still compile but would mix
                                        // up the fields.
                                        return new OfferCardDetailsModalBinding((FrameLayout) view, imageView, noOfferSeparator, viewTopBorder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing noOfferTerms passes the first six checks and fails here
        // with the name of R.id.noOfferTerms.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OfferCardDetailsModalBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.offer_card_details_modal, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
