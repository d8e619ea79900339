/*
 * Returns a TouchableWrapper around the map's own view as the fragment's root, while getView still
 * hands out the map's view.
 */
package com.pelsania.speedpassplus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;
import com.pelsania.speedpassplus.widgets.TouchableWrapper;

/**
 * The fuel finder's map: the map fragment with its view wrapped so the screen learns when the user drags the map.
 */
public class SppMapFragment extends MapFragment {

    private View mOriginalView;
    private TouchableWrapper mTouchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mOriginalView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity());
        // If the map makes no view, the wrapper is returned empty.
        if (mOriginalView != null) {
            mTouchView.addView(mOriginalView);
        }
        return mTouchView;
    }

    @Override
    public View getView() {
        // Once a map view exists, callers get it, not the wrapper.
        return mOriginalView != null ? mOriginalView : super.getView();
    }
}
