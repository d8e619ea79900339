/*
 * Binds the location services explainer screen, rooted at a ConstraintLayout. bind checks five
 * children in order (enableButton, enableLocationImg, maybeLaterButton, textView and textView2)
 * and keeps only enableButton and maybeLaterButton. inflate builds the screen unattached and hands
 * it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LocationServicesExplainerFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton enableButton;
    /**
     * Typed as AppCompatTextView rather than a button class, so the view with this id must be a
     * text view for the cast in bind to succeed.
     */
    public final AppCompatTextView maybeLaterButton;

    public LocationServicesExplainerFragmentBinding(ConstraintLayout rootView, MaterialButton enableButton, AppCompatTextView maybeLaterButton) {
        this.rootView = rootView;
        this.enableButton = enableButton;
        this.maybeLaterButton = maybeLaterButton;
    }

    public static LocationServicesExplainerFragmentBinding bind(View view) {
        int id = R.id.enableButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.enableLocationImg;
            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.maybeLaterButton;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    // textView and textView2 are required but not stored. A layout missing
                    // textView2 fails, naming that id, after the first four checks pass.
                    id = R.id.textView;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.textView2;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                            return new LocationServicesExplainerFragmentBinding((ConstraintLayout) view, materialButton, appCompatTextView);
                        }
                    }
                }
            }
        }
        // id is updated before every lookup, so the message names the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LocationServicesExplainerFragmentBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned root is detached.
        return bind(layoutInflater.inflate(R.layout.location_services_explainer_fragment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
