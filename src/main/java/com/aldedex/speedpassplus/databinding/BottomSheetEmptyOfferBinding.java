/*
 * Binds the empty-offer bottom sheet, whose root is a FrameLayout, and keeps references to its
 * close button, title, description, terms, separator and top border views. bind checks nine child
 * ids one after another and throws on the first that is absent. inflate creates a detached tree
 * from the layout and hands it to bind. The fields are final and set once, so a binding reflects
 * the tree it was built from.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetEmptyOfferBinding implements ViewBinding {
    public final ImageView closeButton;
    
    public final TextView descriptionText;
    
    public final FrameLayout rootView;
    
    /**
     * Holds the view found under R.id.noOfferSeparator; the field name differs from the layout id.
     */
    public final View separator;
    
    public final TextView termsText;
    
    public final TextView titleText;
    
    /**
     * Holds the view found under R.id.viewTopBorder.
     */
    public final View topBorder;
    
    public BottomSheetEmptyOfferBinding(final FrameLayout rootView, final ImageView closeButton, final TextView titleText, final TextView descriptionText, final View separator, final TextView termsText, final View topBorder) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.separator = separator;
        this.termsText = termsText;
        this.topBorder = topBorder;
    }
    
    /**
     * Before each lookup, res is set to the id being sought, so the thrown message names the first
     * missing one. If the description exists but the group does not, the message carries the
     * resource name of R.id.noOfferGroup.
     */
    public static BottomSheetEmptyOfferBinding bind(final View view) {
        int res = R.id.closeButton;
        final ImageView closeButton = ViewBindings.findChildViewById(view, R.id.closeButton);
        
        if (closeButton != null) {
            res = R.id.noOfferCardTitle;
            final TextView titleText = ViewBindings.findChildViewById(view, R.id.noOfferCardTitle);
            
            if (titleText != null) {
                res = R.id.noOfferDescription;
                final TextView descriptionText = ViewBindings.findChildViewById(view, R.id.noOfferDescription);
                
                if (descriptionText != null) {
                    res = R.id.noOfferGroup;
                    // The group, the image and the barrier only have to exist; none of them is
                    // passed to the constructor.
                    final ConstraintLayout noOfferGroup = ViewBindings.findChildViewById(view, R.id.noOfferGroup);
                    
                    if (noOfferGroup != null) {
                        res = R.id.noOfferImage;
                        final ImageView noOfferImage = ViewBindings.findChildViewById(view, R.id.noOfferImage);
                        
                        if (noOfferImage != null) {
                            res = R.id.noOfferSeparator;
                            final View noOfferSeparator = ViewBindings.findChildViewById(view, R.id.noOfferSeparator);
                            
                            if (noOfferSeparator != null) {
                                res = R.id.noOfferTerms;
                                final TextView termsText = ViewBindings.findChildViewById(view, R.id.noOfferTerms);
                                
                                if (termsText != null) {
                                    res = R.id.topBarrier;
                                    final Barrier topBarrier = ViewBindings.findChildViewById(view, R.id.topBarrier);
                                    
                                    if (topBarrier != null) {
                                        res = R.id.viewTopBorder;
                                        final View viewTopBorder = ViewBindings.findChildViewById(view, R.id.viewTopBorder);
                                        
                                        if (viewTopBorder != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // throws ClassCastException if the root is not a
                                            // FrameLayout.
                                            return new BottomSheetEmptyOfferBinding((FrameLayout) view, closeButton, titleText, descriptionText, noOfferSeparator, termsText, viewTopBorder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // error readable.
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static BottomSheetEmptyOfferBinding inflate(final LayoutInflater layoutInflater) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // any container.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_empty_offer, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
