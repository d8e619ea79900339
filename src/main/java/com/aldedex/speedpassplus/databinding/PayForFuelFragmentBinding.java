/*
 * Binds the pay-for-fuel screen. bind requires a message TextView under the ConstraintLayout root
 * and keeps only the root, and inflate builds the screen unattached before binding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class PayForFuelFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PayForFuelFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static PayForFuelFragmentBinding bind(View view) {
        // The message view is only checked for presence. No field holds it, so it is reached
        // through getRoot().
        if (((TextView) ViewBindings.findChildViewById(view, R.id.message)) != null) {
            return new PayForFuelFragmentBinding((ConstraintLayout) view);
        }
        // Reached only when message is absent, and the exception names R.id.message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message)));
    }

    public static PayForFuelFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.pay_for_fuel_fragment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
