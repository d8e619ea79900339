/*
 * Wraps an inflated bottom-sheet layout whose root is a LinearLayout and exposes its button, image
 * and message text as fields. The static bind looks up four child views in a fixed order and fails
 * on the first one missing, while inflate builds a detached view tree and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetEmcardSuccessBinding implements ViewBinding {
    public final MaterialButton actionButton;
    
    public final LinearLayout rootView;
    
    public final ImageView image;
    
    public final TextView messageText;
    
    /**
     * Takes views that were already found; no lookup or null check happens here, so callers
     * normally reach it through bind.
     */
    public BottomSheetEmcardSuccessBinding(final LinearLayout rootView, final MaterialButton actionButton, final ImageView bsImage, final TextView bsMessage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.image = bsImage;
        this.messageText = bsMessage;
    }
    
    /**
     * res always holds the id being looked up, so when a lookup returns null the exception names
     * that id; for example, a missing bsImage leaves res at R.id.bsImage. The title view is
     * required but is not kept in any field.
     */
    public static BottomSheetEmcardSuccessBinding bind(final View view) {
        int res = R.id.bsButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, R.id.bsButton);
        
        if (actionButton != null) {
            res = R.id.bsImage;
            ImageView bsImage = ViewBindings.findChildViewById(view, R.id.bsImage);
            
            if (bsImage != null) {
                res = R.id.bsMessage;
                TextView bsMessage = ViewBindings.findChildViewById(view, R.id.bsMessage);
                
                if (bsMessage != null) {
                    res = R.id.bsTitle;
                    TextView bsTitle = ViewBindings.findChildViewById(view, R.id.bsTitle);
                    
                    if (bsTitle != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new BottomSheetEmcardSuccessBinding((LinearLayout) view, actionButton, bsImage, bsMessage);
                    }
                }
            }
        }
        
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static BottomSheetEmcardSuccessBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_emcard_success, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
