/*
 * Wraps the inflated station finder map layout and exposes its location button. inflate creates
 * the tree with no parent and passes it to bind. bind requires both the mapLocator container and
 * myLocationButton under the root but stores only the button, so a layout without the container
 * still fails here.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class StationFinderMapFragmentBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FloatingActionButton myLocationButton;

    public StationFinderMapFragmentBinding(FrameLayout rootView,
            FloatingActionButton myLocationButton) {
        this.rootView = rootView;
        this.myLocationButton = myLocationButton;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

    public static StationFinderMapFragmentBinding inflate(
            LayoutInflater inflater) {
        // No parent and not attached, so the caller places getRoot() into its own container.
        return bind(inflater.inflate(R.layout.station_finder_map_fragment, null, false));
    }

    public static StationFinderMapFragmentBinding bind(View rootView) {

        int id;
        missingId: {
            // mapLocator is checked first, so when both children are absent the exception names
            // mapLocator.
            FragmentContainerView mapLocator = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.mapLocator);
            if (mapLocator != null) {
                FloatingActionButton myLocationButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.myLocationButton);
                if (myLocationButton != null) {
                    // Throws ClassCastException if the root view is not a FrameLayout.
                    return new StationFinderMapFragmentBinding((FrameLayout) rootView, myLocationButton);
                }
                id = R.id.myLocationButton;
                break missingId;
            }
            id = R.id.mapLocator;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing child is reported as a NullPointerException carrying its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
