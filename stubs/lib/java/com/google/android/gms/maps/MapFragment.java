// Stand-in for play-services-maps (the real map needs the Play services app): the platform-Fragment twin of SupportMapFragment, for subclasses found through getFragmentManager().
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("deprecation")
public class MapFragment extends Fragment {
    private MapHost host;

    public MapFragment() {
    }

    public static MapFragment newInstance(GoogleMapOptions options) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        if (options != null) {
            options.writeTo(args);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private MapHost host() {
        if (host == null) {
            host = new MapHost(GoogleMapOptions.readFrom(getArguments()));
        }
        return host;
    }

    /**
     * The view is a drawn placeholder without map tiles; the library's fragment hosts a real
     * MapView and forwards its lifecycle calls to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return host().createSurface(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        host().destroySurface();
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        host().getMapAsync(callback);
    }
}
