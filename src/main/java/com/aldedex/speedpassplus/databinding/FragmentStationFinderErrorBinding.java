/*
 * Wraps the station-finder error layout. bind requires three children and keeps none of them, only
 * the root ConstraintLayout. A missing child raises a NullPointerException naming its resource ID.
 * inflate builds the layout detached and passes it to bind.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentStationFinderErrorBinding implements ViewBinding {
    /**
     * The only reference kept. The checked children are not stored.
     */
    public final ConstraintLayout rootView;

    public FragmentStationFinderErrorBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentStationFinderErrorBinding bind(View view) {
        // The checks run in order, and id names the first missing view in the thrown message.
        int id = R.id.enableGpsButton;
        // Example: if enableGpsButton is absent, id keeps its first value and the message names
        // that resource.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.enableGpsButton)) != null) {
            id = R.id.location_pin;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.location_pin)) != null) {
                id = R.id.station_error;
                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.station_error)) != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new FragmentStationFinderErrorBinding((ConstraintLayout) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentStationFinderErrorBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and without attaching.
        return bind(layoutInflater.inflate(R.layout.fragment_station_finder_error, (ViewGroup) null, false));
    }

    @Override // binding.RootViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
