package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c4.c_2;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import q2.a_2;

/**
 * View binding for the delete-account success screen. Only closeButton is kept, but all five views
 * must exist for bind to succeed.
 */
public final class FragmentDeleteAccountSuccessBinding implements a_2 {
    public final MaterialButton closeButton;
    public final ConstraintLayout rootView;

    public FragmentDeleteAccountSuccessBinding(ConstraintLayout rootView, MaterialButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public static FragmentDeleteAccountSuccessBinding bind(View view) {
        int i = R.id.alertAccountImageView;
        // Each required view is checked in turn; i records the first one missing so the exception
        // can name it.
        if (((AppCompatImageView) c_2.s(view, R.id.alertAccountImageView)) != null) {
            MaterialButton materialButton = (MaterialButton) c_2.s(view, R.id.closeButton);
            if (materialButton != null) {
                if (((AppCompatTextView) c_2.s(view, R.id.deleteAccountConfirmationTextView)) != null) {
                    if (((AppCompatTextView) c_2.s(view, R.id.deleteAccountMessage1TextView)) != null) {
                        if (((AppCompatTextView) c_2.s(view, R.id.deleteAccountMessage2TextView)) != null) {
                            return new FragmentDeleteAccountSuccessBinding((ConstraintLayout) view, materialButton);
                        }
                        i = R.id.deleteAccountMessage2TextView;
                    } else {
                        i = R.id.deleteAccountMessage1TextView;
                    }
                } else {
                    i = R.id.deleteAccountConfirmationTextView;
                }
            } else {
                i = R.id.closeButton;
            }
        }
        // Thrown when any required view is absent, for example after the layout lost one of these
        // ids.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDeleteAccountSuccessBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so layout params from the XML root are not applied until the
        // caller attaches the view.
        return bind(layoutInflater.inflate(R.layout.fragment_delete_account_success, null, false));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
