// Stand-in for play-services-maps (the real map needs the Play services app): the map object, its placeholder view and the waiting getMapAsync callbacks, shared by the fragments and MapView.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class MapHost {
    private final GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MapSurfaceView surface;

    MapHost(GoogleMapOptions options) {
        map = new GoogleMap(options);
    }

    MapSurfaceView createSurface(Context context) {
        if (surface != null) {
            map.detach(surface);
        }
        surface = new MapSurfaceView(context, map);
        map.attach(surface);
        deliver();
        return surface;
    }

    void destroySurface() {
        if (surface != null) {
            map.detach(surface);
            surface = null;
        }
    }

    /** The callback runs on the main thread once the map has a view. */
    void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        waiting.add(callback);
        if (surface != null) {
            deliver();
        }
    }

    private void deliver() {
        main.post(() -> {
            if (surface == null || waiting.isEmpty()) {
                return;
            }
            List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : ready) {
                callback.onMapReady(map);
            }
        });
    }
}
