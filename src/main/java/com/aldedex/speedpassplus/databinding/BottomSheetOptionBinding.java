/*
 * Checks that the option bottom sheet holds an action button, a second button, a message and a
 * title, and keeps only its LinearLayout root. inflate builds the layout without a parent and bind
 * validates it, throwing as soon as one required child is absent.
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

public final class BottomSheetOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    
    public BottomSheetOptionBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    /**
     * res is updated before each lookup so the thrown message names the missing child. With
     * actionButton present and bsButton absent, it names R.id.bsButton. The children that are
     * found are not stored.
     */
    public static BottomSheetOptionBinding bind(final View view) {
        int res = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, R.id.actionButton);
        
        if (actionButton != null) {
            res = R.id.bsButton;
            MaterialButton bsButton = ViewBindings.findChildViewById(view, R.id.bsButton);
            
            if (bsButton != null) {
                res = R.id.bsMessage;
                TextView bsMessage = ViewBindings.findChildViewById(view, R.id.bsMessage);
                
                if (bsMessage != null) {
                    res = R.id.bsTitle;
                    TextView bsTitle = ViewBindings.findChildViewById(view, R.id.bsTitle);
                    
                    if (bsTitle != null) {
                        // The cast fails with ClassCastException if the root is some other view
                        // type.
                        return new BottomSheetOptionBinding((LinearLayout) view);
                    }
                }
            }
        }
        
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static BottomSheetOptionBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_option, null, false));
    }
    
    /**
     * the root view
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
