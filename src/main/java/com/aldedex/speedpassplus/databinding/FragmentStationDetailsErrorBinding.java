/*
 * Wraps the station-details error layout. bind looks up five children in a fixed order and keeps
 * four of them, checking location_pin only for presence. The first missing child stops the chain,
 * and a NullPointerException names its resource ID. inflate builds the layout detached and passes
 * it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentStationDetailsErrorBinding implements ViewBinding {
    public final TextView clickQrInvitation;

    public final TextView enableGpsButton;

    public final MaterialButton scanQrButton;

    public final AppCompatTextView stationError;

    public final ConstraintLayout rootView;

    /**
     * Stores the views exactly as bind found them. The constructor runs no checks of its own.
     */
    public FragmentStationDetailsErrorBinding(ConstraintLayout rootView, TextView clickQrInvitation, TextView enableGpsButton, MaterialButton scanQrButton, AppCompatTextView stationError) {
        this.rootView = rootView;
        this.clickQrInvitation = clickQrInvitation;
        this.enableGpsButton = enableGpsButton;
        this.scanQrButton = scanQrButton;
        this.stationError = stationError;
    }

    public static FragmentStationDetailsErrorBinding bind(View view) {
        // The lookups run in a fixed order. The first one that returns null leaves its ID in id for
        // the error message.
        int id = R.id.click_qr_invitation;
        // Each found view is held in a local so it can be passed to the constructor at the end of
        // the chain.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.click_qr_invitation);
        if (textView != null) {
            id = R.id.enableGpsButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.enableGpsButton);
            if (textView2 != null) {
                id = R.id.location_pin;
                // location_pin must be present but is not stored in any field.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.location_pin)) != null) {
                    id = R.id.scanQrButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.scanQrButton);
                    if (materialButton != null) {
                        id = R.id.station_error;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.station_error);
                        if (appCompatTextView != null) {
                            // The root must be a ConstraintLayout for this cast to succeed.
                            return new FragmentStationDetailsErrorBinding((ConstraintLayout) view, textView, textView2, materialButton, appCompatTextView);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource ID. Here
        // id always comes from R.id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentStationDetailsErrorBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller must attach the root.
        return bind(layoutInflater.inflate(R.layout.fragment_station_details_error, (ViewGroup) null, false));
    }

    @Override // binding.RootViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
