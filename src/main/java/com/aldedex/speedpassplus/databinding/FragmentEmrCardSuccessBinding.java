/*
 * Confirms that the card-success layout holds its four required child views and keeps only the
 * root ConstraintLayout. bind returns the binding or throws a NullPointerException naming the
 * missing view, and inflate builds the layout without a parent before calling bind.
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

public final class FragmentEmrCardSuccessBinding implements ViewBinding {
    /**
     * The sole reference kept: the checked text views, button and image are not exposed, so code
     * that needs them must find them under getRoot().
     */
    public final ConstraintLayout rootView;

    public FragmentEmrCardSuccessBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentEmrCardSuccessBinding bind(View view) {
        // id starts at the first checked id and is updated on each failing branch, so the error
        // names the first missing view.
        int id = R.id.appCompatTextView;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView)) != null) {
            if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.continueButton)) != null) {
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.payment)) != null) {
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textView)) != null) {
                        // The root is cast here, so a layout whose root is not a ConstraintLayout
                        // fails with ClassCastException.
                        return new FragmentEmrCardSuccessBinding((ConstraintLayout) view);
                    }
                    id = R.id.textView;
                } else {
                    id = R.id.payment;
                }
            } else {
                id = R.id.continueButton;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentEmrCardSuccessBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root is not attached to any parent; the caller adds it.
        return bind(layoutInflater.inflate(R.layout.fragment_emr_card_success, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
