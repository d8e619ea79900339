/*
 * Validates the points bottom sheet. A barcode image, two buttons, a header, a loyalty card layout
 * with its number and points texts, and a date text must all exist beneath a LinearLayout root.
 * None of these children is kept, so callers reach them through getRoot(). inflate creates a
 * detached tree and hands it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetPointsBinding implements ViewBinding {
    public final LinearLayout rootView;
    
    /**
     * Stores the root without checking its children; bind is the path that validates them.
     */
    public BottomSheetPointsBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    /**
     * Eight lookups run in a fixed order and stop at the first null. For instance, if every view
     * up to headerText is present but loyalty_details_card_layout is not, res holds
     * R.id.loyalty_details_card_layout and the exception names it. Later ids are never searched.
     */
    public static BottomSheetPointsBinding bind(final View view) {
        int res = R.id.barCodeContainer;
        final ImageView barCodeContainer = ViewBindings.findChildViewById(view, R.id.barCodeContainer);
        
        if (barCodeContainer != null) {
            res = R.id.bsPrimaryButton;
            final MaterialButton bsPrimaryButton = ViewBindings.findChildViewById(view, R.id.bsPrimaryButton);
            
            if (bsPrimaryButton != null) {
                res = R.id.bsSecondaryV1Button;
                final MaterialButton bsSecondaryV1Button = ViewBindings.findChildViewById(view, R.id.bsSecondaryV1Button);
                
                if (bsSecondaryV1Button != null) {
                    res = R.id.headerText;
                    final TextView headerText = ViewBindings.findChildViewById(view, R.id.headerText);
                    
                    if (headerText != null) {
                        res = R.id.loyalty_details_card_layout;
                        final ConstraintLayout loyalty_details_card_layout = ViewBindings.findChildViewById(view, R.id.loyalty_details_card_layout);
                        
                        if (loyalty_details_card_layout != null) {
                            res = R.id.loyalty_details_card_number;
                            final TextView loyalty_details_card_number = ViewBindings.findChildViewById(view, R.id.loyalty_details_card_number);
                            
                            if (loyalty_details_card_number != null) {
                                res = R.id.loyalty_details_points_txt;
                                final TextView loyalty_details_points_txt = ViewBindings.findChildViewById(view, R.id.loyalty_details_points_txt);
                                
                                if (loyalty_details_points_txt != null) {
                                    res = R.id.todayDateTxt;
                                    final TextView todayDateTxt = ViewBindings.findChildViewById(view, R.id.todayDateTxt);
                                    
                                    if (todayDateTxt != null) {
                                        // Built only when all eight children exist; the cast
                                        // requires the root to be a LinearLayout.
                                        return new BottomSheetPointsBinding((LinearLayout) view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // This is the shared failure path for every missing child, and it uses whatever id res
        // held last.
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static BottomSheetPointsBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is given, so the tree is not attached anywhere and the root's layout
        // attributes are not resolved against a container.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_points, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
