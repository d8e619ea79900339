/*
 * Confirms that the loading dialog layout contains its Lottie animation view and its loading text,
 * then keeps only the ConstraintLayout root. The lookups check the animation first, then the text,
 * and throw on the first one missing.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public DialogLoadingBinding(final ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    /**
     * If the animation view is found but the text is not, res has moved to R.id.loadingText and
     * the exception names it. Neither child is stored, so callers that need them must find them
     * from getRoot().
     */
    public static DialogLoadingBinding bind(final View view) {
        int res = R.id.animation_view;
        final LottieAnimationView animation_view = ViewBindings.findChildViewById(view, R.id.animation_view);
        
        if (animation_view != null) {
            res = R.id.loadingText;
            final TextView loadingText = ViewBindings.findChildViewById(view, R.id.loadingText);
            
            if (loadingText != null) {
                return new DialogLoadingBinding((ConstraintLayout) view);
            }
        }
        
        String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static DialogLoadingBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dialog_loading, null, false));
    }
    
    /**
         * the root view
         */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
