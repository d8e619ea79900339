/*
 * Binds the default bottom sheet, which has text, an image, three buttons and a colored top line
 * under a LinearLayout root. bind checks nine child ids in order and builds the binding only when
 * all are present, but it keeps just the root and the top line. inflate creates a detached tree
 * from the layout and passes it to bind.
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

public final class DefaultBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    
    /**
     * Holds the view found under R.id.topColoredLine; the field name differs from the id.
     */
    public final View topLine;
    
    /**
     * Stores the views without checking them; bind performs the checks.
     */
    public DefaultBottomSheetBinding(final LinearLayout rootView, final View topColoredLine) {
        this.rootView = rootView;
        this.topLine = topColoredLine;
    }
    
    /**
     * res follows the current lookup so the error names the first missing id. If bsImage is found
     * but bsMessage is not, res holds R.id.bsMessage and the remaining five ids are never
     * searched.
     */
    public static DefaultBottomSheetBinding bind(final View view) {
        int res = R.id.bsBottomText;
        final TextView bsBottomText = ViewBindings.findChildViewById(view, R.id.bsBottomText);
        
        if (bsBottomText != null) {
            res = R.id.bsDescription;
            final TextView bsDescription = ViewBindings.findChildViewById(view, R.id.bsDescription);
            
            if (bsDescription != null) {
                res = R.id.bsImage;
                final ImageView bsImage = ViewBindings.findChildViewById(view, R.id.bsImage);
                
                if (bsImage != null) {
                    res = R.id.bsMessage;
                    final TextView bsMessage = ViewBindings.findChildViewById(view, R.id.bsMessage);
                    
                    if (bsMessage != null) {
                        res = R.id.bsPrimaryButton;
                        final MaterialButton bsPrimaryButton = ViewBindings.findChildViewById(view, R.id.bsPrimaryButton);
                        
                        if (bsPrimaryButton != null) {
                            res = R.id.bsSecondaryV1Button;
                            final MaterialButton bsSecondaryV1Button = ViewBindings.findChildViewById(view, R.id.bsSecondaryV1Button);
                            
                            if (bsSecondaryV1Button != null) {
                                res = R.id.bsSecondaryV2Button;
                                final MaterialButton bsSecondaryV2Button = ViewBindings.findChildViewById(view, R.id.bsSecondaryV2Button);
                                
                                if (bsSecondaryV2Button != null) {
                                    res = R.id.bsTitle;
                                    final TextView bsTitle = ViewBindings.findChildViewById(view, R.id.bsTitle);
                                    
                                    if (bsTitle != null) {
                                        res = R.id.topColoredLine;
                                        // This is the last lookup, and its view is the only child
                                        // passed on to the constructor.
                                        final View topLine = ViewBindings.findChildViewById(view, R.id.topColoredLine);
                                        
                                        if (topLine != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a LinearLayout.
                                            return new DefaultBottomSheetBinding((LinearLayout) view, topLine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached from any failed check; getResourceName turns res into a readable resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static DefaultBottomSheetBinding inflate(final LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false means the caller is responsible for attaching the
        // returned tree.
        return bind(layoutInflater.inflate(R.layout.default_bottom_sheet, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
