/*
 * Verifies that the error bottom sheet contains its button, message and title, then keeps only the
 * LinearLayout root. The lookups run in order and stop at the first missing view, whose id ends up
 * in the thrown message.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetErrorBinding implements ViewBinding {
    public final LinearLayout rootView;
    
    public BottomSheetErrorBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    /**
     * The three children are checked for presence only, so callers that need them must find them
     * again from getRoot(). If bsMessage is absent, res still holds R.id.bsMessage when the
     * exception is built.
     */
    public static BottomSheetErrorBinding bind(final View view) {
        int res = R.id.bsButton;
        final MaterialButton bsButton = ViewBindings.findChildViewById(view, R.id.bsButton);
        
        if (bsButton != null) {
            res = R.id.bsMessage;
            final TextView bsMessage = ViewBindings.findChildViewById(view, R.id.bsMessage);
            
            if (bsMessage != null) {
                res = R.id.bsTitle;
                final TextView bsTitle = ViewBindings.findChildViewById(view, R.id.bsTitle);
                
                if (bsTitle != null) {
                    return new BottomSheetErrorBinding((LinearLayout) view);
                }
            }
        }
        
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static BottomSheetErrorBinding inflate(final LayoutInflater layoutInflater) {
        // Returns a detached tree; attaching it is the caller's job.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_error, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
