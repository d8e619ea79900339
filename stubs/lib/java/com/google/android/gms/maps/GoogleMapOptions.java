// Stand-in for play-services-maps (the real map needs the Play services app): the starting camera of a map; kept in the fragment's arguments.
package com.google.android.gms.maps;

import android.os.Bundle;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Only the camera reaches the fragment's arguments; the library's options also carry the map type,
 * UI switches and zoom limits.
 */
public final class GoogleMapOptions {
    private static final String KEY_CAMERA = "com.google.android.gms.maps.GoogleMapOptions.camera";

    private CameraPosition camera;

    public GoogleMapOptions() {
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    void writeTo(Bundle args) {
        if (camera != null) {
            args.putDoubleArray(KEY_CAMERA, new double[] {camera.target.latitude, camera.target.longitude,
                    camera.zoom, camera.tilt, camera.bearing});
        }
    }

    static GoogleMapOptions readFrom(Bundle args) {
        GoogleMapOptions options = new GoogleMapOptions();
        double[] c = args == null ? null : args.getDoubleArray(KEY_CAMERA);
        if (c != null && c.length == 5) {
            options.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
        }
        return options;
    }
}
